/*
 * Shows a centred XPopup dialog listing the PermissionDesEnum items it was given, one row each,
 * with the title above the description. getImplLayoutId supplies the dialog body, and onCreate
 * finds the list view in that body and gives it a plain adapter over the list passed to the
 * constructor.
 */
package com.example.basemodel.manage

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.action.PermissionDesEnum
import com.example.basemodel.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells the user why each permission in the list is asked for; shown while the system asks and
 * dismissed by the caller with the answer.
 */
@SuppressLint("ViewConstructor")
class NotificationMsgPopup(context: Context, private val list: List<PermissionDesEnum>) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_notification_msg

    override fun onCreate() {
        super.onCreate()
        // If the body has no rvPermission view, the popup shows without a list instead of failing.
        val rv = findViewById<RecyclerView>(R.id.rvPermission) ?: return
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Every row inflates item_popup_notification. The holder is an anonymous subclass
            // because RecyclerView.ViewHolder is abstract.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_popup_notification, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item: View = holder.itemView
                // Rows follow the order of the list. For example, position 0 shows the first item
                // passed in, such as ITEM1's storage title and text.
                item.findViewById<TextView>(R.id.tvName)?.text = list[position].title
                item.findViewById<TextView>(R.id.tvDescription)?.text = list[position].description
            }

            // An empty list gives zero rows, so only the dialog frame appears.
            override fun getItemCount() = list.size
        }
    }
}

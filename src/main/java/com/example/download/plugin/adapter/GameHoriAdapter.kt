/*
 * Binds BannerData entries into rows inflated from item_game through BaseQuickAdapter's
 * data-binding holder, showing icon, name and display size. Taps are forwarded with the item and
 * its bind-time position to an optional listener.
 */
package com.example.download.plugin.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.example.data.BannerData
import com.example.data.getDisplaySize
import com.example.download.plugin.R
import com.example.download.plugin.databinding.ItemGameBinding
import com.example.util.GlideUtil

class GameHoriAdapter(
    list: List<BannerData>,
    private var categoryId: Int = 0,
    private val listener: OnItemClickListener? = null
) : BaseQuickAdapter<BannerData, DataBindingHolder<ItemGameBinding>>(list) {

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemGameBinding>,
        position: Int,
        item: BannerData?
    ) {
        // BaseQuickAdapter passes a nullable item, and a null item returns before anything is set,
        // so the holder keeps whatever it showed before.
        val data = item ?: return
        val binding = holder.binding

        // Load icon with proper GIF support
        if (data.icon_url_py?.endsWith(".gif") == true) {
            GlideUtil.loadGif(context, data.icon_url_py, binding.ivIcon, 7)
        } else {
            GlideUtil.load(context, data.icon_url_py, binding.ivIcon)
        }

        binding.tvName.text = data.name
        binding.tvSize.text = data.getDisplaySize()

        holder.itemView.setOnClickListener {
            // With no listener set, the tap is ignored.
            listener?.onItemClick(data, position)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemGameBinding> {
        return DataBindingHolder(R.layout.item_game, parent)
    }

    fun interface OnItemClickListener {
        fun onItemClick(data: BannerData, position: Int)
    }
}

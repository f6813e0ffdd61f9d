/*
 * Shows membership plans as selectable RecyclerView rows and reports which plan the user taps.
 * `tempPosition` is one selected index shared by all rows, and each bound row compares its own
 * index against it. On a bind, a rule that depends on VIP state, channel or `gameName` can move
 * the default selection from row 0 to row 1, and `isFirst` keeps that from happening twice. A tap
 * stores the new index, tells the listener and rebinds every row so that only the tapped row looks
 * selected.
 */
package com.example.download.plugin.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.data.VipInfoBean
import com.example.download.plugin.biz.UserBiz
import com.example.download.plugin.databinding.ItemVipBinding
import com.example.util.ChannelUtils

class VipAdapter(
    private val vipList: List<VipInfoBean>, private val gameName: String,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<VipAdapter.VipViewHolder>() {

    /**
     * Holds the index of the highlighted row; it starts at 0 when no default rule fires.
     */
    private var tempPosition = 0
    /**
     * This is cleared only when a rule below fires. After that, rebinds keep the user's tap
     * instead of forcing row 1 again. While it stays true, a later bind can still move the
     * selection to 1.
     */
    private var isFirst = true

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VipViewHolder, @SuppressLint("RecyclerView") i: Int) {
        try {
            // Example: a non-VIP user with `gameName` "自动备份" sets `tempPosition` to 1 on the first
            // bind, so row 1 starts selected.
            if (UserBiz.getInstance()?.userVipState != true) {
                if (gameName == "SVIP_BANNER" || gameName == "自动备份" || gameName.contains("上传")) {
                    if (isFirst) {
                        tempPosition = 1
                        isFirst = false
                    }
                }
            }
            if (ChannelUtils.getChannel() == "6034") {
                if (gameName == "我的" || gameName == "存储区") {
                    if (isFirst) {
                        tempPosition = 1
                        isFirst = false
                    }
                }
            }
            // VIP means vip_level above 0 and SVIP means vip_level 4. So a level-2 member also
            // defaults to row 1, while a level-4 member does not.
            if (UserBiz.getInstance()?.userVipState == true && UserBiz.getInstance()?.userSVIP != true) {
                if (isFirst) {
                    tempPosition = 1
                    isFirst = false
                }
            }
            val vipInfoBean = vipList[i]
            holder.binding.tvName.text = vipInfoBean.name
            holder.binding.tvPrice.text = vipInfoBean.show_price
            holder.binding.tvOldPrice.text = "¥" + vipInfoBean.original_price + ""
            // Assigning `flags` replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is turned back on on the next line.
            holder.binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.tvOldPrice.paint.isAntiAlias = true
            holder.binding.tvDesc.text = "¥" + vipInfoBean.price + "元"
            // Row 1 gets the promo label whatever the selection is.
            if (i == 1) {
                holder.binding.tvContent.text = "限时特惠"
                holder.binding.tvContent.visibility = View.VISIBLE;
            }else{
                holder.binding.tvContent.visibility = View.GONE;
            }


            // The selected state of these four views drives their look. Only the row whose index
            // equals `tempPosition` is shown as selected.
            holder.binding.line.isSelected = i == tempPosition
            holder.binding.tvDesc.isSelected = i == tempPosition
            holder.binding.tvDay.isSelected = i == tempPosition
            holder.binding.tvOldPrice.isSelected = i == tempPosition
            if (vipInfoBean.desc.isNullOrEmpty()) {
                holder.binding.tvDay.text = ""
            } else {
                holder.binding.tvDay.text = vipInfoBean.desc
            }
            holder.itemView.setOnClickListener {
                tempPosition = i

                // Only the tapped row is updated right away here. The rebind triggered below is
                // what clears the row that was selected before.
                holder.binding.line.isSelected = i == tempPosition
                holder.binding.tvDesc.isSelected = i == tempPosition
                holder.binding.tvDay.isSelected = i == tempPosition
                holder.binding.tvOldPrice.isSelected = i == tempPosition

                onItemClickListener.onItemClick(i)
                // This rebinds all rows. Because `isFirst` is already false by then (or no rule
                // applied), the new `tempPosition` survives the rebind.
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): VipViewHolder {
        val v = ItemVipBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VipViewHolder(v)
    }

    override fun getItemCount(): Int {
        return vipList.size
    }

    inner class VipViewHolder(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}

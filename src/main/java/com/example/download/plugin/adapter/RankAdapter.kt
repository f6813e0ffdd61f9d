/*
 * Shows a replaceable list of HistoryBean rows with icon, name, display size and create_time. It
 * reports the bean's id and position either for a row tap (onItemClick) or for the tvDown button
 * (onStart). updateList swaps the backing list and redraws every row, and getList returns the list
 * currently held.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.data.getDisplaySize
import com.example.download.plugin.databinding.ItemRankBinding
import com.example.util.GlideUtil

class RankAdapter(
    private var rankList: List<HistoryBean>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RankAdapter.RankViewHolder>() {


    interface OnItemClickListener {
        fun onItemClick(id: Int, position: Int)
        fun onStart(id: Int, position: Int)
    }

    inner class RankViewHolder(val binding: ItemRankBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val bean = rankList[position]
        GlideUtil.load(holder.itemView.context, bean.logo, holder.binding.ivIcon)
        holder.binding.tvName.text = bean.name
        holder.binding.tvSize.text = bean.getDisplaySize()
        holder.binding.tvTime.text = bean.create_time
        holder.binding.root.setOnClickListener {
            // Row and button send the same id and position, so only the callback called tells the
            // receiver which one was tapped.
            onItemClickListener.onItemClick(bean.id, position)
        }
        holder.binding.tvDown.setOnClickListener {
            onItemClickListener.onStart(bean.id, position)
        }
    }

    override fun getItemCount() = rankList.size

    fun getList(): List<HistoryBean> {
        return rankList
    }

    fun updateList(newList: List<HistoryBean>) {
        // No diff is computed, so every visible row is rebound, which also refreshes the positions
        // captured by earlier click listeners.
        rankList = newList
        notifyDataSetChanged()
    }

}

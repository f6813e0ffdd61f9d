/*
 * Shows a fixed list of HistoryBean items as grid cells with a GlideUtil-loaded icon and a name,
 * and hands the tapped bean to the supplied listener. The list is kept as given, and nothing here
 * replaces it or signals changes.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.download.plugin.databinding.ItemGameGridBinding
import com.example.util.GlideUtil

class GameGridAdapter(
    private val rankList: List<HistoryBean>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<GameGridAdapter.RecommendHolder>() {
    interface OnItemClickListener {
        fun onItemClick(bean: HistoryBean)
    }

    class RecommendHolder(val binding: ItemGameGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder {
        val binding = ItemGameGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
        // The click lambda below captures this bean, so a tap reports the item that was shown when
        // the cell was bound, not a fresh lookup by position.
        val bean = rankList[position]
        GlideUtil.load(holder.itemView.context, bean.logo, holder.binding.ivIcon)
        holder.binding.tvName.text = bean.name
        holder.binding.root.setOnClickListener {
            onItemClickListener.onItemClick(bean)
        }
    }

    override fun getItemCount() = rankList.size
}

/*
 * Renders a ranked list of HistoryBean rows with name, size and icon. The first three positions
 * show a fixed drawable in place of a rank number. The type flag chosen at construction shows or
 * hides a divider line on every row, and a tap reports only the adapter position to the listener.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.download.plugin.R
import com.example.download.plugin.databinding.ItemGameHotBinding
import com.example.util.GlideUtil

class GameHotAdapter(
    private val rankList: List<HistoryBean>,
    private val type: Int = 0,//类型 0展示间隔线 1不展示
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<GameHotAdapter.RankViewHolder>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class RankViewHolder(val binding: ItemGameHotBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = ItemGameHotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val bean = rankList[position]
        holder.binding.tvName.text = bean.name
        holder.binding.tvSize.text = bean.size
        GlideUtil.load(holder.itemView.context, bean.logo, holder.binding.ivIcon)
        if(type == 0){
            holder.binding.line.visibility = View.VISIBLE
        }else{
            holder.binding.line.visibility = View.GONE
        }
        // Every branch sets the visibility of both tvIndex and ivIndex, because a recycled holder
        // may last have shown the other view. For example, a holder reused from position 0 for
        // position 5 must hide ivIndex and show tvIndex.
        when (position) {
            0 -> {
                holder.binding.tvIndex.visibility = View.GONE
                holder.binding.ivIndex.visibility = View.VISIBLE
                holder.binding.ivIndex.setBackgroundResource(R.drawable.ic_hot_one)
            }

            1 -> {
                holder.binding.tvIndex.visibility = View.GONE
                holder.binding.ivIndex.visibility = View.VISIBLE
                holder.binding.ivIndex.setBackgroundResource(R.drawable.ic_hot_two)
            }

            2 -> {
                holder.binding.tvIndex.visibility = View.GONE
                holder.binding.ivIndex.visibility = View.VISIBLE
                holder.binding.ivIndex.setBackgroundResource(R.drawable.ic_hot_three)
            }

            else -> {
                // Rank text is one-based, so position 3 shows "4", right after the three drawable
                // rows.
                holder.binding.tvIndex.text = (position + 1).toString()
                holder.binding.tvIndex.visibility = View.VISIBLE
                holder.binding.ivIndex.visibility = View.GONE
            }
        }


        holder.binding.root.setOnClickListener {
            // The listener gets the position captured at bind time rather than the bean, so the
            // receiver must resolve the item from its own list.
            onItemClickListener.onItemClick(position)
        }
    }

    override fun getItemCount() = rankList.size
}

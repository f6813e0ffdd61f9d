/*
 * Shows search results as RecyclerView rows and highlights the search keyword in each row's title
 * and description. The keyword `str` and the list are fixed when the adapter is built.
 * onCreateViewHolder inflates a row binding, onBindViewHolder fills it from the result at that
 * index, and a tap reports that index to OnItemClickListener.
 */
package com.example.download.plugin.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.data.SearchBean
import com.example.download.plugin.databinding.ItemSearchHtmlBinding
import com.example.download.plugin.util.TextColorUtils
import com.example.download.plugin.util.UriUtil
import com.example.util.GlideUtil

class SearchHtmlAdapter(
    private val str: String, private val rankList: List<SearchBean>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<SearchHtmlAdapter.RankViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RankViewHolder, i: Int) {

        val searchBean = rankList[i]
        holder.binding.tvName.text = searchBean.name
        holder.binding.tvDesc.text = searchBean.description
        holder.binding.tvTime.text = "发表时间：" + searchBean.create_time
        // This runs after the text is set, because the utility gets only the view and the keyword,
        // so it must work on whatever text the view already holds.
        TextColorUtils.setKeywordColor(holder.binding.tvName, arrayOf(str), Color.parseColor("#167FFF"))
        TextColorUtils.setKeywordColor(holder.binding.tvDesc, arrayOf(str), Color.parseColor("#167FFF"))


        // Only an empty logo string hides the card frame. The logo is still handed to GlideUtil
        // below in both cases.
        if (searchBean.logo_img == "") {
            holder.binding.ivCard.visibility = View.GONE
        } else {
            holder.binding.ivCard.visibility = View.VISIBLE
        }
        GlideUtil.load(holder.itemView.context, searchBean.logo_img, holder.binding.ivIcon)
        GlideUtil.load(holder.itemView.context, searchBean.author_img, holder.binding.ivHead)
        holder.binding.tvAuthor.text = UriUtil.maskAuthor(searchBean.author)
        // The listener captures the index given at bind time, so a tap reports the position the
        // row had when it was last bound.
        holder.binding.root.setOnClickListener {
            onItemClickListener.onItemClick(i)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RankViewHolder {
        val view = ItemSearchHtmlBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return RankViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rankList.size
    }

    inner class RankViewHolder(val binding: ItemSearchHtmlBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}

/*
 * Feeds BannerData into a banner carousel, loading background and icon through
 * GlideUtil.loadCircular and showing the name and a size formatted by DownloadStore.toHumanSize.
 * The adapter starts with an empty list and receives data only through submit. A tap reports the
 * item's resource_id with the position the banner library passed to onBindView.
 */
package com.example.download.plugin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.BannerData
import com.example.download.plugin.databinding.ItemBannerBinding
import com.example.download.plugin.util.DownloadStore
import com.example.util.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(
    private val onItemClickListener: OnItemClickListener
) : BannerAdapter<BannerData, HomeBannerAdapter.HomeBannerHolder>(mutableListOf()) {

    fun interface OnItemClickListener {
        fun onItemClick(resourceId: String, position: Int)
    }

    inner class HomeBannerHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeBannerHolder(binding)
    }

    override fun onBindView(holder: HomeBannerHolder, data: BannerData, position: Int, size: Int) {
        // Each image is loaded with the context of its own target view, and the value 12 is passed
        // the same way to both calls.
        GlideUtil.loadCircular(holder.binding.ivBg.context,data.banner_img, holder.binding.ivBg, 12)
        GlideUtil.loadCircular(holder.binding.ivIcon.context,data.icon_url_py, holder.binding.ivIcon, 12)
        holder.binding.tvName.text = data.name
        holder.binding.tvSize.text = DownloadStore.toHumanSize(data.size)
        holder.binding.root.setOnClickListener {
            onItemClickListener.onItemClick(data.resource_id, position)
        }
    }

    fun submit(newList: List<BannerData>) {
        // Hands newList to the banner base class in one call, so callers never touch its data list
        // directly.
        setDatas(newList)
    }
}

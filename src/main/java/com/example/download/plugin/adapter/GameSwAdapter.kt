/*
 * Lists HistoryBean games whose action button depends on whether a matching file already exists
 * under a "JinNiu" folder in public Downloads. Binding derives that path from the bean's name,
 * vip_address and ext, checks the file, and labels the button as open or try. The button tap
 * routes to onOpenClick or onTryPlayClick. After a try request the button stays disabled with a
 * loading label until the row is rebound, for example via refreshItem, which repeats the file
 * check.
 */
package com.example.download.plugin.adapter

import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.data.HistoryBean
import com.example.download.plugin.databinding.ItemGameSwBinding
import com.example.util.GlideUtil
import java.io.File

class GameSwAdapter(
    private val rankList: List<HistoryBean>,
    private val listener: GameSwAdapterListener
) : RecyclerView.Adapter<GameSwAdapter.RecommendHolder>() {
    interface GameSwAdapterListener {
        fun onDownloadComplete(bean: HistoryBean, position: Int)
        fun onTryPlayClick(bean: HistoryBean,position: Int)
        fun onOpenClick(bean: HistoryBean, position: Int)
    }

    class RecommendHolder(val binding: ItemGameSwBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder {
        val binding = ItemGameSwBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
        val bean = rankList[position]
        GlideUtil.load(holder.itemView.context, bean.logo, holder.binding.ivIcon)
        holder.binding.tvName.text = bean.name

        // 设置按钮文本
        updateButtonState(holder, bean)

        // 下载按钮点击
        holder.binding.tvDown.setOnClickListener {
            // The file is checked again at tap time, so a file that appeared after binding opens
            // instead of starting another try.
            if (isFileDownloaded(bean)) {
                listener.onOpenClick(bean, position)
            } else {
                listener.onTryPlayClick(bean, position)
                holder.binding.tvDown.text = "加载中"
                holder.binding.tvDown.isEnabled = false
            }
        }

        // A tap on the row body requests a try even when the file exists. Only the button checks
        // first.
        holder.binding.root.setOnClickListener {
            listener.onTryPlayClick(bean, position)
        }
    }

    override fun getItemCount() = rankList.size

    /**
     * Both states leave the button visible and enabled, and only the label differs.
     */
    private fun updateButtonState(holder: RecommendHolder, bean: HistoryBean) {
        // 检查文件是否已存在
        if (isFileDownloaded(bean)) {
            holder.binding.tvDown.text = "打开"
            holder.binding.tvDown.visibility = View.VISIBLE
            holder.binding.tvDown.isEnabled = true
        } else {
            // 文件不存在，显示"试玩"
            holder.binding.tvDown.text = "试玩"
            holder.binding.tvDown.visibility = View.VISIBLE
            holder.binding.tvDown.isEnabled = true
        }
    }

    // 获取本地文件路径
    fun getLocalFilePath(bean: HistoryBean): String {
        // The address is used only to test for an ".apk" suffix; the saved name comes from
        // bean.name.
        val address = bean.vip_address
        // For a bean named "Foo" with ext "zip" and a non-apk address, the result is
        // <Downloads>/JinNiu/Foo.zip.
        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val targetDir = File(downloadDir, "JinNiu")
        // Branch order matters: an ".apk" address wins over ext, and with a blank ext the bare
        // name is used whether or not is_folder is 1.
        return when {
            address.lowercase().endsWith(".apk") -> File(targetDir, "${bean.name}.apk").absolutePath
            bean.ext.isNotBlank() -> File(targetDir, "${bean.name}.${bean.ext}").absolutePath
            bean.is_folder == 1 -> File(targetDir, bean.name).absolutePath
            else -> File(targetDir, bean.name).absolutePath
        }
    }

    // 检查文件是否已下载
    fun isFileDownloaded(bean: HistoryBean): Boolean {
        // File.exists also returns true for directories, so a bare-name entry counts as downloaded
        // once a directory with that name exists.
        val filePath = getLocalFilePath(bean)
        return if (filePath.isNotEmpty()) File(filePath).exists() else false
    }


    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }
}

/*
 * Bottom sheet of actions for one history entry: open, download, collect, share and delete.
 * onCreate binds the layout, shows the entry name and adds a folder note for archive extensions.
 * It shows the open and delete buttons only when isShowDel is true. Every action button passes
 * history.id to the matching listener method and then dismisses, while the close icon dismisses
 * without any callback.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.example.data.HistoryBean
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopDownBinding
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class DownPop(
    context: Context,
    val isShowDel: Boolean,
    val history: HistoryBean,
    val listener: OnConfirmListener
) : BottomPopupView(context) {
    private lateinit var binding: PopDownBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_down
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopDownBinding.bind(popupImplView)

        binding.tvName.setText(history.name)

        // Archives get a note about the download folder
        try {
            val compressedType = listOf("zip", "rar", "7z", "tar", "gz", "bz2")
            // The match ignores case, so "ZIP" or "Gz" counts; any other extension keeps the
            // layout's default path text.
            if (compressedType.contains(history.ext.lowercase())) {
                binding.tvPath.setText("下载到手机文件夹：Download/JinNiu")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // One flag drives both buttons together; GONE rather than INVISIBLE also frees the space
        // they would take.
        if (isShowDel) {
            binding.tvDel.visibility = View.VISIBLE
            binding.tvOpen.visibility = View.VISIBLE
        } else {
            binding.tvDel.visibility = View.GONE
            binding.tvOpen.visibility = View.GONE
        }
        binding.tvOpen.setOnClickListener {
            listener.onOpen(history.id)
            dismiss()
        }
        binding.tvDown.setOnClickListener {
            listener.onDown(history.id)
            dismiss()
        }
        binding.tvCollect.setOnClickListener {
            listener.onCollect(history.id)
            dismiss()
        }
        binding.tvShare.setOnClickListener {
            listener.onShare(history.id)
            dismiss()
        }
        binding.tvDel.setOnClickListener {
            listener.onDelete(history.id)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onOpen(id: Int)
        fun onDown(id: Int)

        fun onCollect(id: Int)
        fun onShare(id: Int)
        fun onDelete(id: Int)
    }
}

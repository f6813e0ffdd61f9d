/*
 * Full-screen popup that offers three PC-related actions through a listener. The video and
 * download buttons notify the listener and leave the popup open. The open button notifies and then
 * dismisses, and the close icon dismisses without a callback.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ProgressBar
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopOpenPcBinding
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class OpenPcPop(context: Context, val listener: OnConfirmListener) : FullScreenPopupView(context) {
    companion object {
        private var progressBar: ProgressBar? = null


        @JvmStatic
        fun setProgress(progress: Int) {
            progressBar?.post { progressBar?.progress = progress }
        }
    }

    private lateinit var binding: PopOpenPcBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_open_pc
    }


    override fun onCreate() {
        super.onCreate()
        binding = PopOpenPcBinding.bind(popupImplView)

        // These two handlers do not dismiss, so the popup stays up and the open button can still
        // be pressed afterwards.
        binding.tvMlqVideo.setOnClickListener {
            listener.onShowVideo()
        }
        binding.tvDownMlq.setOnClickListener {
            listener.onDown()
        }
        binding.tvOpen.setOnClickListener {
            listener.onOpen()
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onDown()
        fun onOpen()
        fun onShowVideo()
    }
}

/*
 * Full-screen two-button confirmation popup with an optional title, body text and confirm label. A
 * null or empty confirm label or body leaves the layout's text in place. The title view is hidden
 * when the title is empty and shown otherwise. Both buttons call the optional listener before
 * dismissing.
 */
package com.example.download.plugin.dialog

import android.content.Context
import android.text.TextUtils
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopMessageBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import util.ViewUtils

class MessagePop(
    context: Context, val title: String?, val content: String?,
    val confirm: String?, val listener: OnConfirmListener?
) : FullScreenPopupView(context) {
    private lateinit var binding: PopMessageBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_message
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopMessageBinding.bind(popupImplView)

        if (!TextUtils.isEmpty(confirm)) {
            binding.btnConfirm.setText(confirm)
        }

        if (!TextUtils.isEmpty(title)) {
            ViewUtils.show(binding.idTvTitle)
            binding.idTvTitle.setText(title)
        } else {
            ViewUtils.hide(binding.idTvTitle)
        }
        if (!TextUtils.isEmpty(content)) {
            binding.idTvText.setText(content)
        }
        // With a null listener both buttons only dismiss; otherwise the callback runs before
        // dismiss() is called.
        binding.btnCanel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
        fun onCancel()
    }
}

/*
 * Shows a full-screen popup whose two buttons tell an optional listener which one was pressed and
 * then close it. When the listener is null, either button just closes the popup.
 */
package com.example.download.plugin.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.example.download.plugin.R
import com.example.download.plugin.databinding.PopWifiBinding
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class WifiPop(context: Context,val listener: OnConfirmListener?) :FullScreenPopupView(context) {



    /**
     * Each method runs before dismiss, and only from its button. Other ways of closing call
     * neither method.
     */
    interface OnConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    private lateinit var binding : PopWifiBinding
    override fun getImplLayoutId(): Int {
        return R.layout.pop_wifi
    }

    override fun onCreate() {
        super.onCreate()

        binding = PopWifiBinding.bind(popupImplView)

        binding.btnCanel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

    }
}

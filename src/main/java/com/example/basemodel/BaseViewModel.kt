package com.example.basemodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.provider.BaseResponse
import com.example.provider.error.ApiException
import com.example.provider.flow.requestFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * 用flow方式去请求数据
     */
    fun <T> launchFlow(
        errorCall: ((e: ApiException) -> Unit)? = null,
        requestCall: suspend () -> BaseResponse<T>,
        successBlock: (T) -> Unit,
        onCompletion: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            requestFlow(requestCall = requestCall, successBlock = successBlock, onError = {
                errorCall?.invoke(it)
            }, onCompletion = onCompletion)
        }
    }

}

/*
 * Base ViewModel offering launchFlow, which runs a request through requestFlow in viewModelScope
 * on the main dispatcher and routes the outcome to the success, error and complete callbacks.
 */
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
        error: ((e: ApiException) -> Unit)? = null,
        request: suspend () -> BaseResponse<T>?,
        success: (T) -> Unit,
        complete: (() -> Unit)? = null
    ) {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared. If
        // error is left null, failures reach no caller callback.
        viewModelScope.launch(Dispatchers.Main) {
            // A null data reaches success as it is; a failure there is reported as ERROR.ASSIGNMENT.
            @Suppress("UNCHECKED_CAST")
            requestFlow(requestCall = request, successBlock = { success(it as T) }, errorBlock = {
                error?.invoke(it)
            }, onCompletion = complete)
        }
    }

}

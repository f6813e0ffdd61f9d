/*
 * Runs network calls that return a BaseResponse wrapper and sends the outcome to success or error
 * callbacks. The request extension makes the call on the IO dispatcher, then switches to Main for
 * the callbacks. requestFlowResponse wraps the call in a Flow that runs on IO, and hands any
 * failure to handleException. requestFlow collects that flow and passes the data to a success
 * callback, and launchFlow starts requestFlow in a new MainScope. In each path, a null or
 * non-isSuccess response becomes an ApiException carrying its code (or 0) and its message (or a
 * default text).
 */
package com.example.provider.flow

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.provider.BaseResponse
import com.example.provider.error.ApiException
import com.example.provider.error.ERROR
import com.example.provider.error.ExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * When errorBlock is null, only the stack trace is printed, because the argument of a safe-call
 * invoke is never evaluated, so ExceptionHandler is not reached.
 */
fun handleException(e: Throwable, errorBlock: ((ApiException) -> Unit)? = null) {
    e.printStackTrace()

    // Only HTTP 500 bodies are parsed for a business error; any other status, a blank or non-JSON
    // body, or a parsed code of 0 falls through to the generic handler below.
    if (e is HttpException && e.code() == 500) {
        // 尝试从 HTTP 500 的错误体中解析业务错误信息
        val errorBody = e.response()?.errorBody()?.string()
        if (!errorBody.isNullOrBlank()) {
            // A body that fails to parse yields null, so malformed JSON falls through to the
            // generic path instead of throwing from inside the error handler.
            val baseResponse = try { GsonUtils.fromJson(errorBody, BaseResponse::class.java) } catch (_: Exception) { null }
            if (baseResponse != null && baseResponse.code != 0) {
                errorBlock?.invoke(
                    ExceptionHandler.handleException(
                        ApiException(baseResponse.code, baseResponse.message)
                    )
                )
                return
            }
        }
    }

    errorBlock?.invoke(ExceptionHandler.handleException(e))
}

fun <T> launchFlow(
    onError: ((ApiException) -> Unit)? = null,
    request: suspend () -> BaseResponse<T>?,
    success: (T?) -> Unit,
    finish: (() -> Unit)? = null
) {
    // Each call creates its own MainScope and returns nothing, so the caller gets no Job to
    // cancel, and the callbacks run on the main dispatcher.
    MainScope().launch {
        requestFlow(
            { onError?.invoke(it) },
            request,
            success,
            finish
        )
    }
}

fun <T> CoroutineScope.request(
    requestCall: suspend () -> BaseResponse<T>?,
    successBlock: (T?) -> Unit,
    errorBlock: (ApiException) -> Unit = { },
    onCompletion: () -> Unit = { },
): Job {
    return launch {
        try {
            // 在IO线程执行请求
            val baseData = withContext(Dispatchers.IO) {
                requestCall()
            }

            // 在主线程处理结果
            withContext(Dispatchers.Main) {
                // On success, onCompletion follows successBlock here. The ApiException thrown
                // below is caught by the outer catch, which runs errorBlock and then onCompletion.
                if (baseData != null && baseData.isSuccess) {
                    successBlock(baseData.data)
                    onCompletion()
                } else {
                    throw ApiException(
                        baseData?.code ?: 0,
                        baseData?.message ?: "请求失败"
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The catch may run on the IO context, so it switches to Main before invoking the
            // caller's callbacks.
            withContext(Dispatchers.Main) {
                handleException(e, errorBlock)
                onCompletion()
            }
        }
    }
}

suspend fun <T> requestFlow(
    errorBlock: ((ApiException) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<T>?,
    successBlock: ((T?) -> Unit)? = null,
    onCompletion: (() -> Unit)? = null
) {
    requestFlowResponse(
        errorBlock,
        requestCall,
        onCompletion
    ).collect {
        // An exception thrown by successBlock is reported as ERROR.ASSIGNMENT instead of ending
        // the collection with that exception.
        try {
            successBlock?.invoke(it?.data)
        } catch (e: Exception) {
            errorBlock?.invoke(ApiException(ERROR.ASSIGNMENT))
            e.printStackTrace()
        }
    }
}

suspend fun <T> requestFlowResponse(
    errorBlock: ((ApiException) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<T>?,
    onCompletion: (() -> Unit)? = null
): Flow<BaseResponse<T>?> {
    return flow {
        val response = requestCall()
        // The data is logged as JSON cut to 500 characters, and if serialization throws, toString
        // is used instead.
        val dataStr = try { GsonUtils.toJson(response?.data)?.take(500) } catch (e: Exception) { response?.data.toString() }
        LogUtils.e("=== requestFlowResponse === code=${response?.code}, message=${response?.message}, data=$dataStr")
        if (response != null && response.isSuccess) {
            LogUtils.e("=== requestFlowResponse SUCCESS ===")
            emit(response)
        } else {
            LogUtils.e("=== requestFlowResponse FAILED === code=${response?.code}, message=${response?.message}, data=$dataStr")
            throw ApiException(response?.code ?: 0, response?.message ?: "请求失败")
        }
    }.flowOn(Dispatchers.IO)
        .onStart { }
        .catch {
            LogUtils.e("=== requestFlowResponse CATCH === e=${it.message}")
            handleException(it, errorBlock)
        }
        .onCompletion { onCompletion?.invoke() }
}

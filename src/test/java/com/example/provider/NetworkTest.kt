/*
 * Checks the network layer: ApiFactory and requestFlow against BackendServer, how handleException
 * and ExceptionHandler turn HTTP and I/O failures into ApiException codes, and how a @NeedCache
 * endpoint served through RetrofitFactory's OkHttp client is answered from NetworkCacheUtils when
 * the host cannot be reached. The server starts once for the class and is not reset. Tests that go
 * through the client first call init, which sets up MMKV and the client with header, cache and
 * timeout interceptors.
 */
package com.example.provider

import com.example.backend.BackendServer
import com.example.provider.error.ApiException
import com.example.provider.error.ERROR
import com.example.provider.error.ExceptionHandler
import com.example.provider.flow.handleException
import com.example.provider.flow.requestFlow
import com.example.provider.interceptor.CacheInterceptor
import com.example.provider.interceptor.HeaderInterceptor
import com.example.provider.interceptor.TimeOutInterceptor
import com.google.gson.JsonParseException
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendServer.start()
        }
    }

    interface CachedApi {
        /**
         * Marks the endpoint for caching; it posts to the same app_config path as the app and
         * reads the envelope loosely as Any.
         */
        @NeedCache
        @POST("api/v1/app_config")
        suspend fun appConfig(): BaseResponse<Any>
    }

    private fun init() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RetrofitFactory.init(false, HeaderInterceptor(), CacheInterceptor(), TimeOutInterceptor())
    }

    @Test
    fun requestsGoThroughTheAppsClientAndEnvelope() = runBlocking {
        init()
        val login = ApiFactory.api.temporaryLogin("device-1", "ua", "")
        assertTrue(login.isSuccess)
        // A successful temporary login must carry a non-empty token.
        assertTrue(login.data.token.isNotEmpty())
        // No stored user, so no token header: the server answers with a failure envelope.
        var error: ApiException? = null
        requestFlow(errorBlock = { error = it }, requestCall = { ApiFactory.api.userInfo() })
        assertEquals(401, error!!.errCode)
    }

    @Test
    fun http500BodyGivesTheServersError() {
        val json = "application/json".toMediaType()
        var error: ApiException? = null
        // A JSON body with code 4003 and message busy gives an ApiException carrying those values
        // instead of the HTTP status.
        handleException(HttpException(Response.error<Any>(500, """{"code":4003,"message":"busy"}""".toResponseBody(json)))) { error = it }
        assertEquals(4003, error!!.errCode)
        assertEquals("busy", error!!.errMsg)
        // A body without a code falls back to the HTTP error itself.
        handleException(HttpException(Response.error<Any>(500, """{"code":0}""".toResponseBody(json)))) { error = it }
        assertEquals(500, error!!.errCode)
        // So does an HTML error page.
        error = null
        handleException(HttpException(Response.error<Any>(500, "<html>Internal Server Error</html>".toResponseBody("text/html".toMediaType())))) { error = it }
        assertEquals(500, error!!.errCode)
    }

    @Test
    fun exceptionsMapToTheAppsErrors() {
        assertEquals(ERROR.TIMEOUT_ERROR.code, ExceptionHandler.handleException(SocketTimeoutException()).errCode)
        assertEquals(ERROR.NETWORK_ERROR.code, ExceptionHandler.handleException(UnknownHostException()).errCode)
        assertEquals(ERROR.PARSE_ERROR.code, ExceptionHandler.handleException(JsonParseException("x")).errCode)
        assertEquals(ERROR.UNKNOWN.code, ExceptionHandler.handleException(IllegalStateException()).errCode)
        val own = ApiException(7, "own")
        // An ApiException passes through as the same instance, not wrapped.
        assertTrue(own === ExceptionHandler.handleException(own))
    }

    @Test
    fun cachedAnswerServesWhenTheNetworkFails() = runBlocking {
        init()
        // Built on the app's OkHttp client, so the cache interceptor sees this call.
        val online = Retrofit.Builder().baseUrl(System.getProperty("backend.url")!!).client(RetrofitFactory.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(CachedApi::class.java)
        assertTrue(online.appConfig().isSuccess)
        // The answer is stored under the method's name.
        assertNotNull(NetworkCacheUtils.getNetworkCache().getValue("appConfig"))
        // Same client and interface, aimed at a local port the test expects to refuse connections.
        val offline = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").client(RetrofitFactory.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(CachedApi::class.java)
        // With the network failing, the stored answer is served.
        assertTrue(offline.appConfig().isSuccess)
        NetworkCacheUtils.getNetworkCache().clearNetworkCache()
        // With the cache cleared, the call fails, and runCatching records the failure.
        assertFalse(runCatching { offline.appConfig() }.isSuccess)
    }
}

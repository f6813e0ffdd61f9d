/*
 * Retrofit service for the backend. Each suspend method is a POST whose body is decoded as a
 * BaseResponse envelope, and the method fixes the data type. Methods marked @FormUrlEncoded send
 * their parameters as form fields named by @Field. login sends a LoginRequest as the body, and the
 * remaining methods send nothing. Retrofit leaves out a field whose value is null, so a null
 * user_id sends no user_id field at all. No method here carries @NeedCache or @SpecificTimeout, so
 * CacheInterceptor and TimeOutInterceptor, which look for those annotations, treat every call as
 * unmarked.
 */
package com.example.provider.api

import com.example.data.BannerData
import com.example.data.CateDataBean
import com.example.data.ConfigBean
import com.example.data.HistoryBean
import com.example.data.LoginRequest
import com.example.data.OnlineConfigBean
import com.example.data.PluginVersionBean
import com.example.data.SearchBean
import com.example.data.UserInfoBean
import com.example.data.VerifyBean
import com.example.data.VipInfoBean
import com.example.provider.BaseResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import com.example.data.BuyVipResult
import com.example.data.OrderDetail

/**
 * Suspend endpoints, so they are meant to be called from coroutines.
 */
interface API {
    //    临时登录
    @FormUrlEncoded
    @POST("/api/v1/temporary_login")
    suspend fun temporaryLogin(@Field("device_no") device_no: String?, @Field("ua") ua: String?, @Field("oaid") oaid: String?): BaseResponse<UserInfoBean>

    @POST("api/v1/login")
    suspend fun login(@Body request: LoginRequest): BaseResponse<UserInfoBean>
    //获取用户信息
    @POST("api/v1/me")
    suspend fun userInfo(): BaseResponse<UserInfoBean>
    //轮播图
    @POST("api/v1/slide_show")
    suspend fun slideShow(): BaseResponse<List<BannerData>>
    //服务声明
    @POST("api/v1/service_statement")
    suspend fun serviceStatement(): BaseResponse<String>
    //资源搜索
    @FormUrlEncoded
    @POST("api/v1/get_html_resource")
    suspend fun getHtmlResource(@Field("name") name: String?): BaseResponse<List<SearchBean>>
    //获取历史记录列表
    @FormUrlEncoded
    @POST("api/v1/get_history_list")
    suspend fun getHistoryList(@Field("user_id") user_id: String?, @Field("page") page: Int, @Field("page_size") page_size: Int): BaseResponse<List<HistoryBean>>
    //清空历史记录
    @POST("api/v1/history_clear")
    suspend fun historyClear(): BaseResponse<Any>
    //删除历史记录
    @FormUrlEncoded
    @POST("api/v1/del_history_record")
    suspend fun delHistoryRecord(@Field("user_id") user_id: String?, @Field("record_id") record_id: Int): BaseResponse<Any>
    //保存下载信息
    @FormUrlEncoded
    @POST("api/v1/save_down_info")
    suspend fun saveDownInfo(@Field("user_id") user_id: String?, @Field("record_id") record_id: Int, @Field("type") type: Int): BaseResponse<HistoryBean>
    //获取资源信息
    @FormUrlEncoded
    @POST("api/v1/get_html_resource_info")
    suspend fun getHtmlResourceInfo(@Field("source_id") source_id: String?, @Field("rid") rid: String?): BaseResponse<HistoryBean>
    //排行推荐
    @FormUrlEncoded
    @POST("api/v1/get_rank_list")
    suspend fun getRankList(@Field("isSafeDevice") isSafeDevice: Int, @Field("page") page: Int, @Field("limit") limit: Int): BaseResponse<List<HistoryBean>>
    //会员信息
    @FormUrlEncoded
    @POST("api/v1/get_vip_list")
    suspend fun getVipList(@Field("user_id") user_id: String?, @Field("pay_type") pay_type: Int): BaseResponse<List<VipInfoBean>>
    //获取资源信息
    @FormUrlEncoded
    @POST("api/v1/get_resource_info")
    suspend fun getResourceInfo(@Field("resource_id") resource_id: String?): BaseResponse<HistoryBean>

    //获取分类列表
    @FormUrlEncoded
    @POST("api/v1/get_cate_list")
    suspend fun getCateList(@Field("type") type: Int, @Field("isSafeDevice") isSafeDevice: Int): BaseResponse<List<CateDataBean>>

    //app配置
    @POST("api/v1/app_config")
    suspend fun app_config(): BaseResponse<ConfigBean>
    /**
     * The annotation applies to buyVip below even though a comment sits between them. The three
     * integers go as the form fields vip_type, pay_type and app_pay, and the reply's data is
     * decoded into a BuyVipResult.
     */
    @FormUrlEncoded
    //购买VIP
    @POST("api/v1/buy_vip")
    suspend fun buyVip(@Field("vip_type") vip_type: Int, @Field("pay_type") pay_type: Int, @Field("app_pay") app_pay: Int): BaseResponse<BuyVipResult>

    //获取分类内容
    @FormUrlEncoded
    @POST("api/v1/get_cate_info")
    suspend fun getCateInfo(@Field("cate_id") cate_id: Int, @Field("page") page: Int, @Field("limit") limit: Int): BaseResponse<List<BannerData>>

    //统计
    @FormUrlEncoded
    @POST("api/v1/statistics")
    suspend fun statistics(@Field("unique_id") unique_id: String?, @Field("ditch") ditch: Int,
                      @Field("pagename") pagename: String?, @Field("event_name") event_name: String?, @Field("event_content") event_content: String?,
                      @Field("resource_name") resource_name: String?, @Field("type") type: Int): BaseResponse<Any>

    //获取分享信息
    @FormUrlEncoded
    @POST("api/v1/get_share_info")
    suspend fun getShareInfo(@Field("link") link: String?): BaseResponse<HistoryBean>

    // 转存
    @FormUrlEncoded
    @POST("api/v1/transfer_save")
    suspend fun transferSave(@Field("user_id") user_id: String?, @Field("type") type: String?): BaseResponse<List<HistoryBean>>

    //获取业务分类
    @POST("api/v1/get_business_cate")
    suspend fun getBusinessCate(): BaseResponse<List<HistoryBean>>

    // 推荐
    @FormUrlEncoded
    @POST("api/v1/recommend")
    suspend fun recommend(@Field("id") id: Int, @Field("name") name: String?, @Field("count") count: String?): BaseResponse<List<HistoryBean>>

    // 订单搜索
    @FormUrlEncoded
    @POST("api/v1/find_order")
    suspend fun findOrder(@Field("order_no") order_no: String?): BaseResponse<OrderDetail>

    /**
     * Sends no fields and decodes data as a single HistoryBean, which MainViewModel.getMod
     * publishes to modBean. getOnlineConfig below also sends nothing, and MainViewModel turns its
     * OnlineConfigBean back into JSON for OnlineBiz.
     */
    @POST("api/v1/mod")
    suspend fun getMod(): BaseResponse<HistoryBean>

    // 获取在线配置
    @POST("api/v1/online_config")
    suspend fun getOnlineConfig(): BaseResponse<OnlineConfigBean>

    // 发送验证码
    @FormUrlEncoded
    @POST("api/v1/send_code")
    suspend fun sendCode(@Field("type") type: Int, @Field("phone_num") phone_num: String?): BaseResponse<Any>

    // 检查搜索权限
    @FormUrlEncoded
    @POST("api/v1/search_limit")
    suspend fun searchLimit(@Field("type") type: Int): BaseResponse<VerifyBean>

    // 下载链接
    @FormUrlEncoded
    @POST("api/v1/downlink_deal")
    suspend fun downlinkDeal(@Field("user_id") user_id: String?, @Field("type") type: String?, @Field("address") address: String?, @Field("name") name: String?, @Field("logo") logo: String?, @Field("date") date: String?, @Field("resource_id") resource_id: String?, @Field("source_id") source_id: String?): BaseResponse<HistoryBean>

    // 通知后端流量
    @FormUrlEncoded
    @POST("api/v1/traffic")
    suspend fun traffic(@Field("size") size: Long): BaseResponse<Any>

    // 获取插件版本信息
    @FormUrlEncoded
    @POST("api/v1/plugin/check")
    suspend fun checkPluginUpdate(@Field("current_version") current_version: Int, @Field("flavor") flavor: String?): BaseResponse<PluginVersionBean>

}

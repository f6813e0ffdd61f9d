package com.example.provider.api;

import com.example.data.BannerData;
import com.example.data.CateDataBean;
import com.example.data.ConfigBean;
import com.example.data.HistoryBean;
import com.example.data.LoginRequest;
import com.example.data.OnlineConfigBean;
import com.example.data.PluginVersionBean;
import com.example.data.SearchBean;
import com.example.data.UserInfoBean;
import com.example.data.VerifyBean;
import com.example.data.VipInfoBean;
import com.example.provider.BaseResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.BuyVipResult;
import unnamed.OrderDetail;

/**
 * Suspend-style endpoints: each takes a Kotlin Continuation last and returns Object, so they are
 * meant to be called from coroutines.
 */
public interface API {
    //    临时登录
    @FormUrlEncoded
    @POST("/api/v1/temporary_login")
    Object temporaryLogin(@Field("device_no") String device_no,@Field("ua") String ua,@Field("oaid") String oaid, Continuation<? super BaseResponse<UserInfoBean>> continuation);

    /**
     * Unlike temporary_login this path has no leading slash, so Retrofit resolves it against the
     * base URL path; a leading slash resolves from the host root.
     */
    @POST("api/v1/login")
    Object login(@Body LoginRequest request,Continuation<? super BaseResponse<UserInfoBean>>continuation);
    //获取用户信息
    @POST("api/v1/me")
    Object userInfo(Continuation<? super BaseResponse<UserInfoBean>>continuation);
    //轮播图
    @POST("api/v1/slide_show")
    Object slideShow(Continuation<? super BaseResponse<List<BannerData>>>continuation);
    //服务声明
    @POST("api/v1/service_statement")
    Object serviceStatement(Continuation<? super BaseResponse<String>>continuation);
    //资源搜索
    @FormUrlEncoded
    @POST("api/v1/get_html_resource")
    Object getHtmlResource(@Field("name")String name, Continuation<? super BaseResponse<List<SearchBean>>>continuation);
    //获取历史记录列表
    @FormUrlEncoded
    @POST("api/v1/get_history_list")
    Object getHistoryList(@Field("user_id")String name, @Field("page")int page,@Field("page_size")int page_size,Continuation<? super BaseResponse<List<HistoryBean>>>continuation);
    //清空历史记录
    @POST("api/v1/history_clear")
    Object historyClear(Continuation<? super BaseResponse<Object>>continuation);
    //删除历史记录
    @FormUrlEncoded
    @POST("api/v1/del_history_record")
    Object delHistoryRecord(@Field("user_id")String user_id,@Field("record_id")int record_id,Continuation<? super BaseResponse<Object>>continuation);
    //保存下载信息
    @FormUrlEncoded
    @POST("api/v1/save_down_info")
    Object saveDownInfo(@Field("user_id")String user_id,@Field("record_id")int record_id,@Field("type")int type,Continuation<? super BaseResponse<HistoryBean>>continuation);
    //获取资源信息
    @FormUrlEncoded
    @POST("api/v1/get_html_resource_info")
    Object getHtmlResourceInfo(@Field("source_id")String source_id,@Field("rid") String rid,Continuation<? super BaseResponse<HistoryBean>>continuation);
    //排行推荐
    @FormUrlEncoded
    @POST("api/v1/get_rank_list")
    Object getRankList(@Field("isSafeDevice")int isSafeDevice, @Field("page")int page, @Field("limit")int limit, Continuation<? super BaseResponse<List<HistoryBean>>>continuation);
    //会员信息
    @FormUrlEncoded
    @POST("api/v1/get_vip_list")
    Object getVipList(@Field("user_id")String user_id,@Field("pay_type")int pay_type,Continuation<? super BaseResponse<List<VipInfoBean>>>continuation);
    //获取资源信息
    @FormUrlEncoded
    @POST("api/v1/get_resource_info")
    Object getResourceInfo(@Field("resource_id")String resource_id,Continuation<? super BaseResponse<HistoryBean>>continuation);

    //获取分类列表
    @FormUrlEncoded
    @POST("api/v1/get_cate_list")
    Object getCateList(@Field("type") int type,@Field("isSafeDevice") int isSafeDevice,Continuation<? super BaseResponse<List<CateDataBean>>> continuation);

    //app配置
    @POST("api/v1/app_config")
    Object app_config(Continuation<? super BaseResponse<ConfigBean>>continuation);
    @FormUrlEncoded
    //购买VIP
    @POST("api/v1/buy_vip")
    Object buyVip(@Field("vip_type")int vip_type, @Field("pay_type")int pay_type,@Field("app_pay")int app_pay,Continuation<? super BaseResponse<BuyVipResult>>continuation);

    //获取分类内容
    @FormUrlEncoded
    @POST("api/v1/get_cate_info")
    Object getCateInfo(@Field("cate_id")int cate_id, @Field("page")int page, @Field("limit")int limit, Continuation<? super BaseResponse<List<BannerData>>> continuation);

    //统计
    @FormUrlEncoded
    @POST("api/v1/statistics")
    Object statistics(@Field("unique_id")String unique_id, @Field("ditch")int ditch,
                      @Field("pagename")String pagename, @Field("event_name")String event_name, @Field("event_content")String event_content,
                      @Field("resource_name")String resource_name, @Field("type")int type, Continuation<? super BaseResponse<Object>> continuation);

    //获取分享信息
    @FormUrlEncoded
    @POST("api/v1/get_share_info")
    Object getShareInfo(@Field("link")String link, Continuation<? super BaseResponse<HistoryBean>> continuation);

    // 转存
    @FormUrlEncoded
    @POST("api/v1/transfer_save")
    Object transferSave(@Field("user_id")String user_id, @Field("type")String type, Continuation<? super BaseResponse<List<HistoryBean>>> continuation);

    //获取业务分类
    @POST("api/v1/get_business_cate")
    Object getBusinessCate(Continuation<? super BaseResponse<List<HistoryBean>>> continuation);

    // 推荐
    @FormUrlEncoded
    @POST("api/v1/recommend")
    Object recommend(@Field("id")int id, @Field("name")String name, @Field("count")String count, Continuation<? super BaseResponse<List<HistoryBean>>> continuation);

    // 订单搜索
    @FormUrlEncoded
    @POST("api/v1/find_order")
    Object findOrder(@Field("order_no")String order_no, Continuation<? super BaseResponse<OrderDetail>> continuation);

    @POST("api/v1/mod")
    Object getMod(Continuation<? super BaseResponse<HistoryBean>> continuation);

    // 获取在线配置
    @POST("api/v1/online_config")
    Object getOnlineConfig(Continuation<? super BaseResponse<OnlineConfigBean>> continuation);

    // 发送验证码
    @FormUrlEncoded
    @POST("api/v1/send_code")
    Object sendCode(@Field("type") int type, @Field("phone_num") String phone_num, Continuation<? super BaseResponse<Object>> continuation);

    // 检查搜索权限
    @FormUrlEncoded
    @POST("api/v1/search_limit")
    Object searchLimit(@Field("type")int type, Continuation<? super BaseResponse<VerifyBean>> continuation);

    // 下载链接
    @FormUrlEncoded
    @POST("api/v1/downlink_deal")
    Object downlinkDeal(@Field("user_id") String user_id,@Field("type") String type,@Field("address") String address,@Field("name") String name,@Field("logo") String logo,@Field("date") String date,@Field("resource_id") String resource_id,@Field("source_id") String source_id, Continuation<? super BaseResponse<HistoryBean>> continuation);

    // 通知后端流量
    @FormUrlEncoded
    @POST("api/v1/traffic")
    Object traffic(@Field("size")long size, Continuation<? super BaseResponse<Object>> continuation);

    // 获取插件版本信息
    @FormUrlEncoded
    @POST("api/v1/plugin/check")
    Object checkPluginUpdate(@Field("current_version")int current_version, @Field("flavor")String flavor, Continuation<? super BaseResponse<PluginVersionBean>> continuation);

}

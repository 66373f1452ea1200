/*
 * Declares, as one Retrofit interface, the HTTP endpoints the app calls for accounts, health data
 * uploads, friends and follows, blacklist, settings, devices and home-screen content. Each suspend
 * method maps to one request. Retrofit builds the URL from the relative path plus the @Path and
 * @Query arguments, encodes @Field or @Part arguments as form or multipart bodies, and sends @Body
 * RequestBody values as given. Every response is decoded into the shared ResultEntity wrapper,
 * with a payload type chosen per endpoint, so callers unwrap that wrapper rather than the raw
 * body. Nothing here holds state, and every method must be called from a coroutine.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.ArticleEntity
import com.drarenix.zsxj.entity.http.BannerEntity
import com.drarenix.zsxj.entity.http.BlackEntity
import com.drarenix.zsxj.entity.http.FitSwitchEntity
import com.drarenix.zsxj.entity.http.FollowFriendEntity
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.entity.http.HealthyDataEntity
import com.drarenix.zsxj.entity.http.LaunchPageEntity
import com.drarenix.zsxj.entity.http.MarketEntity
import com.drarenix.zsxj.entity.http.NotificationEntity
import com.drarenix.zsxj.entity.http.OssEntity
import com.drarenix.zsxj.entity.http.RealNameEntity
import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.drarenix.zsxj.entity.http.SettingEntity
import com.drarenix.zsxj.entity.http.SportsRankingEntity
import com.drarenix.zsxj.entity.http.TrialEndTimeEntity
import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.dalmenix.frame.entity.ResultEntity

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    //登录
    @POST("fit/member/login")
    suspend fun login(@Body body:RequestBody): ResultEntity<UserInfoEntity>

    //手机号验证码登录
    @FormUrlEncoded
    @POST("fit/member/loginByCode")
    suspend fun loginByCode(@Field("phoneNumber")phoneNumber:String,
                            @Field("code")code:String): ResultEntity<UserInfoEntity>

    //微信授权登录
    @FormUrlEncoded
    @POST("wechat/login/oauth2/login")
    suspend fun wxLogin(@Field("accessCode")accessCode:String): ResultEntity<UserInfoEntity>

    //微信绑定
    @FormUrlEncoded
    @POST("wechat/login/bind")
    suspend fun bindWx(@Field("accessCode")accessCode:String): ResultEntity<String>

    //微信解绑
    @POST("wechat/login/unBind")
    suspend fun unBindWx(): ResultEntity<String>

    //注册
    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("fit/member/reg")
    suspend fun register(@Body body:RequestBody): ResultEntity<String>

    //获取验证码
    @GET("fit/member/sendCode")
    suspend fun sendCode(@Query("phoneNumber")phoneNumber:String): ResultEntity<String>

    //修改密码
    @FormUrlEncoded
    @POST("fit/member/updatePassword")
    suspend fun updatePassword(@Field("phoneNumber")phoneNumber:String,
                               @Field("code")code:String,
                               @Field("newPassword")newPassword:String): ResultEntity<String>

    //上传头像
    @Multipart
    @PUT("fit/member/avatar/change")
    suspend fun changeAvatar(@Part file: MultipartBody.Part): ResultEntity<String>

    //修改用户信息
    @Headers("Content-Type: application/json","Accept: application/json")
    @PUT("fit/member")
    suspend fun changeMember(@Body body:RequestBody): ResultEntity<String>

    //检查昵称重复
    @GET("fit/member/nickName/check")
    suspend fun checkNickName(@Query("nickName")nickName:String): ResultEntity<String>

    //心跳
    @PUT("fit/member/heartbeat")
    suspend fun heartbeat(@Query("platform")platform:String,
                          @Query("registrationId")registrationId:String): ResultEntity<String>

    //实名
    @POST("fit/member/realName")
    suspend fun realName(@Body body:RequestBody): ResultEntity<String>

    //获取实名认证
    @GET("fit/member/realName")
    suspend fun getRealName(): ResultEntity<RealNameEntity>

    //获取密钥
    @GET("common/oss/assumeRole")
    suspend fun getOss(): ResultEntity<OssEntity>

    //批量上传综合数据
    @POST("fit/member/data/comprehensive/batchSave")
    suspend fun uploadComprehensive(@Body body:RequestBody): ResultEntity<String>

    //上传体重数据
    @POST("fit/weight")
    suspend fun uploadWeight(@Body body:RequestBody): ResultEntity<String>

    //上传体温数据
    @POST("fit/temperature")
    suspend fun uploadTemperature(@Body body:RequestBody): ResultEntity<String>

    //注销用户
    @DELETE("fit/member")
    suspend fun deleteMember(): ResultEntity<String>

    //获取健康数据
    @GET("fit/member/data/{friendMemberId}")
    suspend fun getHealthyData(@Path("friendMemberId")friendMemberId:Int,
                               @Query("queryDate")queryDate:String): ResultEntity<HealthyDataEntity>

    //获取体育排行榜
    @GET("fit/bandSport/rank")
    suspend fun getSportsRanking(@Query("queryDate")queryDate:String): ResultEntity<SportsRankingEntity>

    //绑定手机号
    @PUT("fit/member/update/phone")
    suspend fun updatePhone(@Query("phoneNumber")phoneNumber:String,
                            @Query("code")code:String): ResultEntity<String>

    //获取健身开关状态
    @GET("fitSwitch/{friendMemberId}")
    suspend fun getFitSwitch(@Path("friendMemberId")friendMemberId:Int): ResultEntity<FitSwitchEntity>

    //更新健身开关状态
    @PUT("fitSwitch")
    suspend fun changeFitSwitch(@Body body: RequestBody):ResultEntity<String>

    //添加好友
    @POST("friend/apply")
    suspend fun applyFriend(@Body body: RequestBody):ResultEntity<String>

    //按位置搜索用户
    @FormUrlEncoded
    @POST("friend/apply/location/search")
    suspend fun searchAround(@Field("latitude") latitude:Double?,
                             @Field("longitude")longitude: Double?):ResultEntity<List<SearchFriendEntity>>

    //更新当前用户位置
    @FormUrlEncoded
    @POST("friend/apply/location")
    suspend fun updateLocation(@Field("latitude")latitude: Double,
                               @Field("longitude")longitude: Double):ResultEntity<String>

    //按账号或手机号查找好友
    @GET("friend/apply/search")
    suspend fun searchAccount(@Query("friendMemberId")friendMemberId:String,
                              @Query("phoneNumber") phoneNumber:String):ResultEntity<SearchFriendEntity>

    //获取好友申请列表
    @GET("friend/apply")
    suspend fun getApplyFriend():ResultEntity<List<FriendEntity>>

    //处理好友申请列表
    @PUT("friend/apply/{applyId}")
    suspend fun handleApplyFriend(@Path("applyId")applyId:Int,
                                  @Query("applyType")applyType:Int):ResultEntity<String>

    @GET("member/share/log")
    suspend fun getShareFriend():ResultEntity<List<FriendEntity>>

    //获取我的关注
    @GET("member/follow")
    suspend fun getFollowFriend():ResultEntity<List<FollowFriendEntity>>

    //关注朋友
    @POST("member/follow/{friendMemberId}")
    suspend fun followFriend(@Path("friendMemberId")friendMemberId:Int):ResultEntity<String>

    //处理关注申请
    @PUT("member/follow/{applyId}")
    suspend fun handleApplyFollow(@Path("applyId")applyId:Int,
                                  @Query("applyStatus")applyStatus:Int):ResultEntity<String>

    //取消我的关注
    @DELETE("member/follow/remove/follow/{friendMemberId}")
    suspend fun cancelFollowFriend(@Path("friendMemberId")friendMemberId:Int):ResultEntity<String>

    //取消监护
    @DELETE("member/follow/remove/followed/{friendMemberId}")
    suspend fun cancelGuard(@Path("friendMemberId")friendMemberId:Int):ResultEntity<String>

    //获取黑名单
    @GET("member/black")
    suspend fun getBlackList(@Query("keyWord")keyWord:String):ResultEntity<List<BlackEntity>>

    //添加黑名单
    @POST("member/black")
    suspend fun addBlack(@Body body: RequestBody):ResultEntity<String>

    //删除黑名单
    @DELETE("member/black/{friendMemberId}")
    suspend fun deleteBlack(@Path("friendMemberId")friendMemberId:Int):ResultEntity<String>

    //获取设置信息
    @GET("member/setting")
    suspend fun getSetting():ResultEntity<SettingEntity>

    //修改设置
    @PUT("member/setting")
    suspend fun changeSetting(@Body body: RequestBody):ResultEntity<String>

    //获取共享健康数据列表
    @GET("member/friend")
    suspend fun getFriend(@Query("friendType")friendType:String,
                          @Query("groupName")groupName:String,
                          @Query("keyWord") keyWord:String): ResultEntity<List<FriendEntity>>

    //删除共享健康信息
    @DELETE("member/friend")
    suspend fun deleteFriend(@Query("friendMemberId") friendMemberId:Int): ResultEntity<String>

    //修改健康数据共享设置
    @PUT("member/friend")
    suspend fun changeFriend(@Body body: RequestBody): ResultEntity<String>

    //获取朋友详情
    @GET("member/friend/{friendMemberId}")
    suspend fun getFriendDetails(@Path("friendMemberId")friendMemberId:Int):ResultEntity<FriendEntity>

    //添加已绑定设备
    @POST("Member/equipment")
    suspend fun addEquipment(@Body body: RequestBody):ResultEntity<String>

    /**
     * The location code is substituted into the path and URL-encoded. A value containing a slash
     * or a space therefore becomes one encoded segment rather than extra path levels. The response
     * is decoded as a list of ArticleEntity for that location, so an empty list from the server
     * comes back as an empty list, not null.
     */
    @GET("article/{locationCode}")
    suspend fun getArticle(@Path("locationCode")locationCode:String): ResultEntity<List<ArticleEntity>>

    /**
     * Takes no arguments and returns a list of BannerEntity. Its path sits under advert, but it is
     * a separate endpoint from getAdvert below and decodes into a different payload type.
     */
    @GET("advert/banner")
    suspend fun getBanner(): ResultEntity<List<BannerEntity>>

    /**
     * Requests the bare advert path and decodes its items as MarketEntity. Keep it distinct from
     * advert/banner above, since the two payload types are not interchangeable and swapping the
     * paths would break deserialization.
     */
    @GET("advert")
    suspend fun getAdvert(): ResultEntity<List<MarketEntity>>

    /**
     * Unlike most fetchers here, it has no get prefix, but it is still a plain GET with no
     * arguments. It returns a list of LaunchPageEntity, so callers must handle zero, one or
     * several pages.
     */
    @GET("launchPage")
    suspend fun launchPage(): ResultEntity<List<LaunchPageEntity>>

    /**
     * Returns the whole notification list in one call, with no paging parameters.
     * deleteNotification below sends a DELETE on notification/{id} and is typed to return the same
     * list type, so its payload decodes into NotificationEntity items as well.
     */
    @GET("notification")
    suspend fun getNotification(): ResultEntity<List<NotificationEntity>>

    //删除通知
    @DELETE("notification/{id}")
    suspend fun deleteNotification(@Path("id")id:Int): ResultEntity<List<NotificationEntity>>

    /**
     * Fetches the trial end time as a single TrialEndTimeEntity rather than a list. No member id
     * or query is passed, unlike getHealthyData or getFitSwitch, so the request carries only the
     * path itself.
     */
    @GET("fit/member/trial/endTime")
    suspend fun getTrialEndTime(): ResultEntity<TrialEndTimeEntity>

    //获取用户信息
    @GET("fit/member/info")
    suspend fun getUserInfo(): ResultEntity<UserInfoEntity>

    //删除已绑定设备
    @DELETE("Member/equipment/{mac}")
    suspend fun deleteEquipment(@Path("mac")mac:String):ResultEntity<String>
}

/*
 * Exposes the app's network API as one singleton. Each suspend method takes the same arguments as
 * the matching ApiService method, runs that call on the lazily built service inside apiCall
 * inherited from BaseRepository, and returns the ResultEntity. Because DataRepository itself
 * implements ApiService, callers can depend on the interface and be handed this object, while the
 * real request object is built only on first use. The only state declared here is that service
 * instance, so methods may be called in any order, always from a coroutine.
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
import com.drarenix.zsxj.net.BaseRepository
import com.dalmenix.frame.entity.ResultEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Repository that forwards every API request to the lazily created service
 * and wraps it in [apiCall].
 */
object DataRepository : BaseRepository(), ApiService {

    /**
     * The one-argument lazy overload is synchronized, so ServiceInitializer runs once even if the
     * first requests start on several threads, and each later access reuses that instance; if it
     * throws, the exception reaches the caller at that access and the next access tries again.
     * Being internal, service is reachable elsewhere in the module, where calls on it skip
     * apiCall.
     */
    internal val service: ApiService by lazy(ServiceInitializer)

    /**
     * Every body calls through service, not its own name: DataRepository is itself an ApiService,
     * so an unqualified wxLogin(accessCode) here would resolve to this override and recurse
     * without end.
     */
    override suspend fun wxLogin(accessCode: String): ResultEntity<UserInfoEntity> =
        apiCall { service.wxLogin(accessCode) }

    override suspend fun login(body: RequestBody): ResultEntity<UserInfoEntity> =
        apiCall { service.login(body) }

    /**
     * The ResultEntity type parameter, here UserInfoEntity, comes straight from the service
     * signature; this layer never converts payloads.
     */
    override suspend fun loginByCode(phoneNumber: String, code: String): ResultEntity<UserInfoEntity> =
        apiCall { service.loginByCode(phoneNumber, code) }

    override suspend fun sendCode(phoneNumber: String): ResultEntity<String> =
        apiCall { service.sendCode(phoneNumber) }

    override suspend fun checkNickName(nickName: String): ResultEntity<String> =
        apiCall { service.checkNickName(nickName) }

    override suspend fun register(body: RequestBody): ResultEntity<String> =
        apiCall { service.register(body) }

    override suspend fun deleteMember(): ResultEntity<String> = apiCall { service.deleteMember() }

    /**
     * All three parameters are String, so swapping them still compiles; keep the order
     * phoneNumber, code, newPassword exactly as ApiService declares it.
     */
    override suspend fun updatePassword(
        phoneNumber: String,
        code: String,
        newPassword: String
    ): ResultEntity<String> = apiCall { service.updatePassword(phoneNumber, code, newPassword) }

    /**
     * The multipart part is built by the caller and handed to the service as is.
     */
    override suspend fun changeAvatar(file: MultipartBody.Part): ResultEntity<String> =
        apiCall { service.changeAvatar(file) }

    override suspend fun changeMember(body: RequestBody): ResultEntity<String> =
        apiCall { service.changeMember(body) }

    override suspend fun getRealName(): ResultEntity<RealNameEntity> = apiCall { service.getRealName() }

    override suspend fun getTrialEndTime(): ResultEntity<TrialEndTimeEntity> =
        apiCall { service.getTrialEndTime() }

    override suspend fun getUserInfo(): ResultEntity<UserInfoEntity> = apiCall { service.getUserInfo() }

    override suspend fun updatePhone(
        phoneNumber: String,
        code: String
    ): ResultEntity<String> = apiCall { service.updatePhone(phoneNumber, code) }

    override suspend fun bindWx(accessCode: String): ResultEntity<String> =
        apiCall { service.bindWx(accessCode) }

    override suspend fun unBindWx(): ResultEntity<String> = apiCall { service.unBindWx() }

    /**
     * platform and registrationId are both String and go through in this order, so the same care
     * about argument order applies.
     */
    override suspend fun heartbeat(
        platform: String,
        registrationId: String
    ): ResultEntity<String> = apiCall { service.heartbeat(platform, registrationId) }

    override suspend fun realName(body: RequestBody): ResultEntity<String> =
        apiCall { service.realName(body) }

    /**
     * The three filter strings go to the service without checks or defaults, so whatever the
     * caller passes is what is sent.
     */
    override suspend fun getFriend(
        friendType: String,
        groupName: String,
        keyWord: String
    ): ResultEntity<List<FriendEntity>> = apiCall { service.getFriend(friendType, groupName, keyWord) }

    override suspend fun getFriendDetails(friendMemberId: Int): ResultEntity<FriendEntity> =
        apiCall { service.getFriendDetails(friendMemberId) }

    override suspend fun deleteFriend(friendMemberId: Int): ResultEntity<String> =
        apiCall { service.deleteFriend(friendMemberId) }

    override suspend fun getShareFriend(): ResultEntity<List<FriendEntity>> =
        apiCall { service.getShareFriend() }

    /**
     * friendMemberId is a String in this call but an Int in getFriendDetails, deleteFriend and the
     * follow methods, so callers convert it themselves.
     */
    override suspend fun searchAccount(
        friendMemberId: String,
        phoneNumber: String
    ): ResultEntity<SearchFriendEntity> = apiCall { service.searchAccount(friendMemberId, phoneNumber) }

    /**
     * Latitude and longitude may be null here and pass through as null, while updateLocation
     * further down requires both values.
     */
    override suspend fun searchAround(
        latitude: Double?,
        longitude: Double?
    ): ResultEntity<List<SearchFriendEntity>> =
        apiCall { service.searchAround(latitude, longitude) }

    override suspend fun applyFriend(body: RequestBody): ResultEntity<String> =
        apiCall { service.applyFriend(body) }

    override suspend fun getApplyFriend(): ResultEntity<List<FriendEntity>> =
        apiCall { service.getApplyFriend() }

    /**
     * applyId and applyType are both Int, so a swapped pair still compiles; handleApplyFollow
     * below has the same shape with applyStatus.
     */
    override suspend fun handleApplyFriend(applyId: Int, applyType: Int): ResultEntity<String> =
        apiCall { service.handleApplyFriend(applyId, applyType) }

    override suspend fun changeFriend(body: RequestBody): ResultEntity<String> =
        apiCall { service.changeFriend(body) }

    override suspend fun getFollowFriend(): ResultEntity<List<FollowFriendEntity>> =
        apiCall { service.getFollowFriend() }

    override suspend fun followFriend(friendMemberId: Int): ResultEntity<String> =
        apiCall { service.followFriend(friendMemberId) }

    override suspend fun cancelFollowFriend(friendMemberId: Int): ResultEntity<String> =
        apiCall { service.cancelFollowFriend(friendMemberId) }

    override suspend fun handleApplyFollow(applyId: Int, applyStatus: Int): ResultEntity<String> =
        apiCall { service.handleApplyFollow(applyId, applyStatus) }

    override suspend fun cancelGuard(friendMemberId: Int): ResultEntity<String> =
        apiCall { service.cancelGuard(friendMemberId) }

    override suspend fun getSetting(): ResultEntity<SettingEntity> = apiCall { service.getSetting() }

    override suspend fun changeSetting(body: RequestBody): ResultEntity<String> =
        apiCall { service.changeSetting(body) }

    override suspend fun getArticle(locationCode: String): ResultEntity<List<ArticleEntity>> =
        apiCall { service.getArticle(locationCode) }

    override suspend fun getBlackList(keyWord: String): ResultEntity<List<BlackEntity>> =
        apiCall { service.getBlackList(keyWord) }

    override suspend fun addBlack(body: RequestBody): ResultEntity<String> =
        apiCall { service.addBlack(body) }

    override suspend fun deleteBlack(friendMemberId: Int): ResultEntity<String> =
        apiCall { service.deleteBlack(friendMemberId) }

    override suspend fun getFitSwitch(friendMemberId: Int): ResultEntity<FitSwitchEntity> =
        apiCall { service.getFitSwitch(friendMemberId) }

    override suspend fun changeFitSwitch(body: RequestBody): ResultEntity<String> =
        apiCall { service.changeFitSwitch(body) }

    /**
     * queryDate is forwarded as a plain string with no parsing here, so its format is whatever the
     * service expects; getSportsRanking does the same.
     */
    override suspend fun getHealthyData(
        friendMemberId: Int,
        queryDate: String
    ): ResultEntity<HealthyDataEntity> = apiCall { service.getHealthyData(friendMemberId, queryDate) }

    override suspend fun getSportsRanking(queryDate: String): ResultEntity<SportsRankingEntity> =
        apiCall { service.getSportsRanking(queryDate) }

    override suspend fun updateLocation(
        latitude: Double,
        longitude: Double
    ): ResultEntity<String> = apiCall { service.updateLocation(latitude, longitude) }

    /**
     * The upload methods each take a prepared RequestBody and return only a String result; the
     * body's content is entirely up to the caller.
     */
    override suspend fun uploadComprehensive(body: RequestBody): ResultEntity<String> =
        apiCall { service.uploadComprehensive(body) }

    override suspend fun uploadTemperature(body: RequestBody): ResultEntity<String> =
        apiCall { service.uploadTemperature(body) }

    override suspend fun uploadWeight(body: RequestBody): ResultEntity<String> =
        apiCall { service.uploadWeight(body) }

    override suspend fun launchPage(): ResultEntity<List<LaunchPageEntity>> = apiCall { service.launchPage() }

    override suspend fun getNotification(): ResultEntity<List<NotificationEntity>> =
        apiCall { service.getNotification() }

    /**
     * Unlike the other delete calls, which return String, this one returns a list of
     * NotificationEntity, as its ApiService signature declares.
     */
    override suspend fun deleteNotification(id: Int): ResultEntity<List<NotificationEntity>> =
        apiCall { service.deleteNotification(id) }

    override suspend fun getAdvert(): ResultEntity<List<MarketEntity>> = apiCall { service.getAdvert() }

    override suspend fun getBanner(): ResultEntity<List<BannerEntity>> = apiCall { service.getBanner() }

    override suspend fun addEquipment(body: RequestBody): ResultEntity<String> =
        apiCall { service.addEquipment(body) }

    /**
     * Equipment is removed by its mac string, while addEquipment takes a full request body.
     */
    override suspend fun deleteEquipment(mac: String): ResultEntity<String> =
        apiCall { service.deleteEquipment(mac) }

    /**
     * getOss follows the same pattern as every method above: no arguments, one service call inside
     * apiCall.
     */
    override suspend fun getOss(): ResultEntity<OssEntity> = apiCall { service.getOss() }
}

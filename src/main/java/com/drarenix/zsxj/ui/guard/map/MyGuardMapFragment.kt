/*
 * Shows a map of the user and their friends with avatar markers, a horizontal friend strip and a
 * bottom sheet with the selected person's health data. initRequestData asks the view model for the
 * friend list. The friendList observer rebuilds the strip, putting the user's own entry first when
 * one exists, redraws the markers and calls updateFriend for the selected entry. updateFriend
 * stores memberId, requests health data (which reaches updateHealthyData through an observer),
 * moves the camera and starts a reverse geocode that only counts while it is still mPendingQuery.
 * The MapView is driven by the fragment's lifecycle calls, from onCreate in onViewCreated through
 * onDestroy in onDestroyView.
 */
package com.drarenix.zsxj.ui.guard.map

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentMapMyGuardBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.entity.http.HealthyDataEntity
import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.index.SportsRankingActivity
import com.drarenix.zsxj.utils.NavigationUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.dalmenix.frame.utils.ThreadUtils
import com.dalmenix.frame.utils.ToastUtils
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class MyGuardMapFragment : BaseFragment<FragmentMapMyGuardBinding>() {
    /**
     * memberId in this view model is the selected member; the friend list and message button both
     * read it.
     */
    private val mGuardMapViewModel by viewModels<GuardMapViewModel>()
    private val mFriendAdapter: FriendAdapter by lazy {
        FriendAdapter()
    }
    /**
     * Assigned in initView; any use before that throws.
     */
    private lateinit var aMap: AMap

    //定位样式
    private lateinit var myLocationStyle: MyLocationStyle

    /**
     * Resolved on first use, so mBinding must already exist.
     */
    private val mBottomSheetBehavior by lazy {
        BottomSheetBehavior.from(mBinding.bottomSheet)
    }

    /**
     * Kept as a single lazy instance so onDestroyView can remove the same object it added.
     */
    private val mBottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the settled expanded and collapsed states change the UI; dragging and
                // settling leave the list row and icon as they are.
                when (newState) {
                    // 展开
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.listRl.visibility = View.GONE
                        mBinding.developIv.setImageResource(R.drawable.ic_map_navigation1)
                    }
                    // 折叠
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mBinding.listRl.visibility = View.VISIBLE
                        mBinding.developIv.setImageResource(R.drawable.ic_map_navigation)
                    }
                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    }

    //逆地址编码
    private val mGeocoderSearch: GeocodeSearch by lazy {
        // Created once; its listener is replaced on every updateFriend call.
        GeocodeSearch(mContext)
    }

    // Query whose answer may update the address; answers to earlier queries are ignored.
    private var mPendingQuery: RegeocodeQuery? = null

    // Avatar loads for the current markers, cleared before the markers are rebuilt.
    private val mMarkerTargets = mutableListOf<CustomTarget<Bitmap>>()

    /**
     * Cancels avatar loads still in flight, so a load from an older friend list cannot add a
     * marker after the map is cleared.
     */
    private fun clearMarkerTargets() {
        mMarkerTargets.forEach { Glide.with(this).clear(it) }
        mMarkerTargets.clear()
    }

    override fun FragmentMapMyGuardBinding.initView() {
        // A missing bundle or key gives 0, which matches no member and so selects the first entry
        // later.
        mGuardMapViewModel.memberId.value = arguments?.getInt(MEMBER_ID, 0) ?: 0

        aMap = mapView.map

        moreBtn.setOnClickListener {
            requireActivity().finish()
        }

        refreshIv.setOnClickListener { initRequestData() }

        locationIv.setOnClickListener {
            initLocation(true)
        }

        directionIv.setOnClickListener {
            // updateFriend sets the tag to "latitude,longitude" or to an empty string when
            // coordinates are missing.
            val tag = directionIv.tag?.toString() ?: ""
            if (!TextUtils.isEmpty(tag)) {
                val split = tag.split(",")
                // split[0] is the latitude and split[1] is the longitude, in the order
                // updateFriend wrote them.
                NavigationUtils.navi(mContext, split[0], split[1])
            } else {
                ToastUtils.showToast("暂无用户位置信息")
            }
        }

        messageIv.setOnClickListener {
            mGuardMapViewModel.memberId.value?.let {
                // Only -1 is skipped; 0 from a missing argument still opens a chat.
                if (it != -1) {
                    val info = ConversationInfo()
                    info.id = it.toString()
                    info.title = nameTv.text.toString()
                    TUIConversationUtils.startChatActivity(info)
                }
            }
        }

        developIv.setOnClickListener {
            // Any state other than expanded, including dragging or settling, moves the sheet to
            // expanded.
            mBottomSheetBehavior.state =
                if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
        }

        stepsRankTv.setOnClickListener {
            SportsRankingActivity.start(mContext)
        }

        mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
        friendRv.layoutManager =
            LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.HORIZONTAL }
        friendRv.adapter = mFriendAdapter

        mFriendAdapter.setOnItemClickListener { adapter, view, position ->
            val friendEntity = mFriendAdapter.getItem(position)
            updateFriend(friendEntity)
        }

        // The default false only shows the location dot and does not move the camera to it.
        initLocation()

        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        aMap.setOnMarkerClickListener {
            return@setOnMarkerClickListener false
        }
    }

    /**
     * Makes friendEntity the selected entry and refreshes the sheet, camera and address for it.
     * Callers are item clicks and the friendList observer.
     */
    private fun updateFriend(friendEntity: FriendEntity) {
        mFriendAdapter.setSelectId(friendEntity.memberId)
        mGuardMapViewModel.memberId.value = friendEntity.memberId
        val userInfo: UserInfoEntity? = AppContext.userViewModel.userInfoEntity.value
        // Health data is fetched for every entry, one's own too, so the panel matches the name.
        mGuardMapViewModel.getHealthyData(friendEntity.memberId)
        // The user's own entry hides the relationship-management row; any other entry shows it.
        if (userInfo != null && userInfo.memberId == friendEntity.memberId) {
            mBinding.manageRelationshipRl.visibility = View.GONE
        } else {
            mBinding.manageRelationshipRl.visibility = View.VISIBLE
        }

        if (friendEntity.latitude != null && friendEntity.longitude != null) {
            // For example, latitude 31.2 and longitude 121.5 give the tag "31.2,121.5", which the
            // direction button splits back apart.
            mBinding.directionIv.tag = "${friendEntity.latitude},${friendEntity.longitude}"
        } else {
            mBinding.directionIv.tag = ""
        }

        Glide.with(mContext).load(friendEntity.avatar).into(mBinding.headIv)
        // displayName wins, and nickName is used when displayName is null or empty.
        if (!TextUtils.isEmpty(friendEntity.displayName)) {
            mBinding.nameTv.text = friendEntity.displayName
        } else {
            mBinding.nameTv.text = friendEntity.nickName
        }
        // The region is shown at first and is overwritten when the reverse geocode answers.
        mBinding.addressTv.text = friendEntity.region ?: "-"
        mBinding.timeTv.text = "上次登录时间：${friendEntity.refreshTime}"

        // The callback writes to the binding captured here, not to whatever mBinding is when the
        // answer arrives.
        val binding = mBinding
        mGeocoderSearch.setOnGeocodeSearchListener(object :
            GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // A reply is dropped when no query is pending or when it belongs to an older
                // query. A null result with a pending query still passes, and rCode then decides
                // the text.
                if (mPendingQuery == null || (result != null && result.regeocodeQuery != mPendingQuery)) return
                // 1000 表示逆地理编码成功
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    binding.addressTv.text = "地址：${result?.regeocodeAddress?.formatAddress ?: "-"}"
                } else {
                    binding.addressTv.text = "地址：-"
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
        })
        if (friendEntity.latitude != null && friendEntity.longitude != null) {
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        friendEntity.latitude!!,
                        friendEntity.longitude!!
                    ), 18f
                )
            )

            // The query searches within 200 metres of the point, using AMap coordinates.
            val backQuery = RegeocodeQuery(
                LatLonPoint(
                    friendEntity.latitude!!,
                    friendEntity.longitude!!
                ), 200f, GeocodeSearch.AMAP
            )
            // Set before the async call so the reply can be checked against it.
            mPendingQuery = backQuery
            mGeocoderSearch.getFromLocationAsyn(backQuery)
        } else {
            // Clearing it drops any reply still in flight for the previous friend.
            mPendingQuery = null
            mBinding.addressTv.text = "地址：-"
        }
    }

    /**
     * Fills every health field of the sheet. Null minimum, maximum and count values show as 0;
     * remark, sleep, step, kcal, distance and rank values are printed as they are.
     */
    private fun updateHealthyData(healthyDataEntity: HealthyDataEntity) {
        mBinding.stepDataTv.text = healthyDataEntity.sportStep.toString()
        mBinding.stepKcalTv.text = healthyDataEntity.kcal.toString()
        mBinding.stepDistanceTv.text = healthyDataEntity.distance.toString()
        mBinding.stepsRankTv.text = "第${healthyDataEntity.sportSort}名"
        mBinding.heartRateValueTv.text = "${healthyDataEntity.heartRate.minValue ?: 0}~${
            healthyDataEntity.heartRate.maxValue ?: 0
        }次/分钟"
        mBinding.heartRateRemarkTv.text =
            "${healthyDataEntity.heartRate.remark} 异常 ${healthyDataEntity.heartRate.count ?: 0} 次"

        mBinding.bloodOxygenValueTv.text = "${healthyDataEntity.bloodOxygen.minValue ?: 0}~${
            healthyDataEntity.bloodOxygen.maxValue ?: 0
        }%"
        mBinding.bloodOxygenRemarkTv.text =
            "${healthyDataEntity.bloodOxygen.remark} 异常 ${healthyDataEntity.bloodOxygen.count ?: 0} 次"

        // For example, systolic 110 to 130 and diastolic 70 to 85 show as "110~130/70~85毫米汞柱".
        mBinding.bloodPressureValueTv.text =
            "${healthyDataEntity.bloodPressure.minSystolic ?: 0}~${
                healthyDataEntity.bloodPressure.maxSystolic ?: 0
            }/${healthyDataEntity.bloodPressure.minDiastolic ?: 0}~${
                healthyDataEntity.bloodPressure.maxDiastolic ?: 0
            }毫米汞柱"
        mBinding.bloodPressureRemarkTv.text =
            "${healthyDataEntity.bloodPressure.remark} 异常 ${healthyDataEntity.bloodPressure.count ?: 0} 次"

        mBinding.sleepValueTv.text = "${healthyDataEntity.sleepFitData.totalSleep}"

        mBinding.bloodSugarValueTv.text = "${healthyDataEntity.bloodGlucose.minValue ?: 0}~${
            healthyDataEntity.bloodGlucose.maxValue ?: 0
        }mmol/L"
        mBinding.bloodSugarRemarkTv.text =
            "${healthyDataEntity.bloodGlucose.remark} 异常 ${healthyDataEntity.bloodGlucose.count ?: 0} 次"

        mBinding.pressureValueTv.text =
            "${healthyDataEntity.pressure.minValue ?: 0}~${
                healthyDataEntity.pressure.maxValue ?: 0
            }"
        mBinding.pressureRemarkTv.text =
            "${healthyDataEntity.pressure.remark} 异常 ${healthyDataEntity.pressure.count ?: 0} 次"

        mBinding.respiratoryRateValueTv.text =
            "${healthyDataEntity.respiratoryRate.minValue ?: 0}~${
                healthyDataEntity.respiratoryRate.maxValue ?: 0
            }次"
        mBinding.respiratoryRateRemarkTv.text =
            "${healthyDataEntity.respiratoryRate.remark} 异常 ${healthyDataEntity.respiratoryRate.count ?: 0} 次"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView needs onCreate with the saved state before it can render.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Pending avatar loads are cleared before the map is destroyed, so none can add a marker
        // afterwards.
        mBottomSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
        clearMarkerTargets()
        mBinding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun initObserve() {
        addLoadingObserve(mGuardMapViewModel)
        mGuardMapViewModel.healthyDataEntity.observe(this) {
            it?.let {
                updateHealthyData(it)
            }
        }

        mGuardMapViewModel.friendList.observe(this) {
            // setList replaces the whole list; the user's own entry is then inserted at index 0 so
            // it comes first.
            mFriendAdapter.setList(it)
            val userInfoEntity = AppContext.userViewModel.generateFriendEntity()
            if (userInfoEntity != null) {
                mFriendAdapter.addData(0, userInfoEntity)
            }

            // Stays 0 when memberId matches no entry, so the first entry is selected. That is the
            // user's own entry when one was added.
            var selectPosition = 0
            clearMarkerTargets()
            // Passing true keeps the location dot while removing all markers.
            aMap.clear(true)
            mFriendAdapter.data.forEachIndexed { index, friendEntity ->
                if (friendEntity.avatar != null && friendEntity.latitude != null && friendEntity.longitude != null) {
                    addMarker(friendEntity.avatar, friendEntity.latitude!!, friendEntity.longitude!!)
                }

                mGuardMapViewModel.memberId.value?.let {
                    if (it == friendEntity.memberId) {
                        selectPosition = index
                    }
                }
            }

            // An empty list leaves the sheet showing the previous selection.
            if (mFriendAdapter.data.isNotEmpty()) {
                mFriendAdapter.getItem(selectPosition).let {
                    updateFriend(it)
                }
            }
        }

        // Any post on this event reloads the friend list with the same arguments as
        // initRequestData.
        LiveEventBus.get<Any>("event_friend_list").observe(this) {
            mGuardMapViewModel.getFriend("", "1")
        }
    }

    override fun initRequestData() {
        mGuardMapViewModel.getFriend("", "1")
    }

    @SuppressLint("CheckResult")
    private fun addMarker(avatar: String, latitude: Double, longitude: Double) {
        // The marker is added only when the bitmap is ready. The avatar is cropped to a circle and
        // sized to 30dp, and the target is kept so clearMarkerTargets can cancel it.
        Glide.with(mContext)
            .asBitmap()
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .load(avatar)
            .override(QMUIDisplayHelper.dp2px(mContext, 30)).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    aMap.addMarker(
                        MarkerOptions()
                            .draggable(false)
                            .position(LatLng(latitude, longitude))
                            .icon(BitmapDescriptorFactory.fromBitmap(resource))
                            .setFlat(false)
                    )
                }

                // Nothing to release here, because the bitmap has already been handed to the
                // marker.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }).also { mMarkerTargets.add(it) }
    }

    /**
     * 初始化定位
     */
    private fun initLocation(isLocate: Boolean = false) {
        // A new style is built on each call, so a later call replaces the earlier location mode.
        myLocationStyle = MyLocationStyle()
        //定位一次并将视角移到定位点，或仅显示定位点
        myLocationStyle.myLocationType(if (isLocate) MyLocationStyle.LOCATION_TYPE_LOCATE else MyLocationStyle.LOCATION_TYPE_SHOW)

        //设置定位间隔，单位为毫秒。
        myLocationStyle.interval(2000L)

        //显示定位蓝点
        myLocationStyle.showMyLocation(true)

        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle)
        // Location updates start here, using the style set above.
        aMap.isMyLocationEnabled = true

        // One second later the camera zooms to level 18 around its current centre, whether or not
        // a location has arrived.
        ThreadUtils.runOnUiThreadDelayed({
            aMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
        }, 1000)
    }

    companion object {
        private const val MEMBER_ID = "memberId"

        /**
         * The member id travels in the arguments so initView can read it back and use it as the
         * first selection.
         */
        fun newInstance(memberId: Int): MyGuardMapFragment {
            return MyGuardMapFragment().apply {
                arguments = bundleOf(MEMBER_ID to memberId)
            }
        }
    }
}

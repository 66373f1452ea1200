/*
 * Shows a map of the signed-in user and their friends, with a horizontal friend strip and a bottom
 * sheet of details for the selected entry. The view model's friend list drives the screen: each
 * new list refills the adapter with the user placed first, redraws one circular avatar marker per
 * located entry, and selects the entry whose member ID matches the view model's current ID.
 * Selecting an entry, by a list tap or after a refresh, fills the detail views, moves the camera
 * and starts a reverse geocode whose reply overwrites the address. The map view is forwarded the
 * fragment's lifecycle calls so it can render.
 */
package com.drarenix.zsxj.ui.guard.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.FragmentMapMyFriendBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.guard.FriendDetailActivity
import com.drarenix.zsxj.R
import com.drarenix.zsxj.utils.NavigationUtils
import com.drarenix.zsxj.utils.WeChatUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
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

class MyFriendMapFragment : BaseFragment<FragmentMapMyFriendBinding>() {

    private lateinit var aMap: AMap
    /**
     * Counts list refreshes. addMarker captures the value when an avatar load starts and compares
     * it when the bitmap is ready.
     */
    private var mMarkerGeneration = 0
    private lateinit var myLocationStyle: MyLocationStyle

    private val mGuardMapViewModel: GuardMapViewModel by viewModels()

    private val mFriendAdapter: FriendAdapter by lazy { FriendAdapter() }

    /**
     * Lazy so the binding exists on first read; the first read is the callback registration in
     * initView.
     */
    private val mBottomSheetBehavior by lazy {BottomSheetBehavior.from(mBinding.bottomSheet) }
    private val mBottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the two settled states change the UI: expanded hides the friend strip and
                // swaps the toggle icon, and collapsed restores both. Dragging and settling states
                // leave the UI as it is.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.listRl.visibility = View.GONE
                        mBinding.developIv.setImageResource(R.drawable.ic_map_navigation1)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mBinding.listRl.visibility = View.VISIBLE
                        mBinding.developIv.setImageResource(R.drawable.ic_map_navigation)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        }
    }

    private val mGeocoderSearch: GeocodeSearch by lazy {
        GeocodeSearch(mContext)
    }

    /**
     * Identity of the most recent reverse-geocode request, or null when the selected entry has no
     * coordinates. The geocode listener compares replies against it so it can discard replies to
     * earlier selections.
     */
    private var mLatestRegeocodeQuery: RegeocodeQuery? = null

    companion object {
        private const val MEMBER_ID = "memberId"
        /**
         * The member ID travels in the arguments, so it is still there when the fragment is
         * recreated. initView reads it back with 0 as the default.
         */
        fun newInstance(memberId: Int): MyFriendMapFragment {
            return MyFriendMapFragment().apply {
                arguments = bundleOf(MEMBER_ID to memberId)
            }
        }
    }

    override fun FragmentMapMyFriendBinding.initView() {
        // Seeding the view model here lets the first friend-list result select this member instead
        // of position 0.
        mGuardMapViewModel.memberId.value = arguments?.getInt(MEMBER_ID, 0) ?: 0
        aMap = mapView.map
        moreBtn.setOnClickListener { requireActivity().finish() }
        shareIv.setOnClickListener {
            WeChatUtils.getInstance(mContext).shareUrl("https://www.baidu.com", "111", "111", 0)
        }
        refreshIv.setOnClickListener { initRequestData() }
        locationIv.setOnClickListener { initLocation(true) }
        directionIv.setOnClickListener {
            // tag holds "latitude,longitude"
            val lngLat = directionIv.tag?.toString() ?: ""
            if (!TextUtils.isEmpty(lngLat)) {
                // Needs a comma in the tag. updateFriend writes either both coordinates joined by
                // one comma or an empty string, so index 1 exists whenever the tag is non-empty.
                val split = lngLat.split(",")
                NavigationUtils.navi(mContext, split[0], split[1])
            } else ToastUtils.showToast("暂无用户位置信息")
        }
        messageIv.setOnClickListener {
            val memberId = mGuardMapViewModel.memberId.value
            // Null and -1 both mean there is no member to chat with. The view model's ID is used
            // as the conversation ID.
            if (memberId != null && memberId != -1) {
                val conversationInfo = ConversationInfo()
                conversationInfo.id = memberId.toString()
                conversationInfo.title = nameTv.text.toString()
                TUIConversationUtils.startChatActivity(conversationInfo)
            }
        }
        developIv.setOnClickListener {
            // Any state other than expanded, such as hidden or mid-drag, counts as closed, so a
            // tap opens the sheet.
            if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
        friendRv.layoutManager = LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.HORIZONTAL }
        friendRv.adapter = mFriendAdapter
        // Starts in show mode, which locates once without moving the camera. The locate button
        // calls this again in locate mode.
        initLocation()
        // Returning false leaves the map's default marker-click handling in place.
        aMap.setOnMarkerClickListener { false }
        mFriendAdapter.setOnItemClickListener { adapter, view, position ->
            updateFriend(mFriendAdapter.getItem(position))
        }
        manageRelationshipRl.setOnClickListener {
            val memberId = mGuardMapViewModel.memberId.value
            if (memberId != null && memberId != -1) FriendDetailActivity.start(mContext, memberId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view needs its own onCreate with the saved state before it can render. The
        // overrides below forward destroy, resume, pause and save in the same way.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregisters the sheet callback and tears down the map view before the base class
        // releases the view.
        mBottomSheetBehavior.removeBottomSheetCallback(mBottomSheetCallback)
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

        }
        mGuardMapViewModel.friendList.observe(this) {
            mFriendAdapter.setList(it)
            // When generateFriendEntity returns an entry, it is inserted at position 0 ahead of
            // the fetched friends, so the indices below include it.
            val userInfoEntity = AppContext.userViewModel.generateFriendEntity()
            if (userInfoEntity != null) mFriendAdapter.addData(0, userInfoEntity)
            // true keeps the my-location layer and drops only the friend markers before they are
            // re-added; avatar loads of an earlier list add no marker after it.
            mMarkerGeneration++
            aMap.clear(true)
            // Falls back to position 0, the user's own entry when present, if no entry matches; if
            // several match, the last one wins. For example, with [me(5), A(7), B(9)] and member
            // ID 9, index 2 is chosen.
            var selectPosition = 0
            mFriendAdapter.data.forEachIndexed { index, friendEntity ->
                if (friendEntity.avatar != null && friendEntity.latitude != null && friendEntity.longitude != null) {
                    addMarker(friendEntity.avatar!!, friendEntity.latitude!!, friendEntity.longitude!!)
                }
                val memberId = mGuardMapViewModel.memberId.value
                if (memberId != null &&  memberId == friendEntity.memberId) {
                    selectPosition = index
                }
            }
            // updateFriend writes the chosen member back to the view model, so the next refresh
            // keeps the same selection.
            if (mFriendAdapter.data.isNotEmpty()) updateFriend(mFriendAdapter.getItem(selectPosition))
        }

        // Any post on this event key refetches the list with the same request the refresh button
        // sends.
        LiveEventBus.get<Any>("event_friend_list").observe(this) {
            mGuardMapViewModel.getFriend("", "0")
        }
    }

    override fun initRequestData() {
        mGuardMapViewModel.getFriend("", "0")
    }

    private fun updateFriend(friend: FriendEntity) {
        // The relationship row is hidden when the selected entry is the signed-in user.
        mBinding.manageRelationshipRl.visibility = if (AppContext.userViewModel.userInfoEntity.value?.memberId == friend.memberId) View.GONE
            else View.VISIBLE
        mFriendAdapter.setSelectId(friend.memberId)
        mGuardMapViewModel.memberId.value = friend.memberId
        // An empty tag tells the direction button that this entry has no coordinates.
        mBinding.directionIv.tag = if (friend.latitude != null && friend.longitude != null) "${friend.latitude},${friend.longitude}" else ""
        Glide.with(mContext).load(friend.avatar).into(mBinding.headIv)
        // Uses the display name when it is non-empty, otherwise the nickname.
        mBinding.nameTv.text =
            if (!TextUtils.isEmpty(friend.displayName)) friend.displayName
            else friend.nickName
        mBinding.addressTv.text =  friend.region ?: "-"
        mBinding.timeTv.text = "上次登录时间：${friend.refreshTime}"
        mBinding.name1Tv.text = "守护者昵称：${
            if (!TextUtils.isEmpty(friend.displayName)) friend.displayName
            else friend.nickName
        }"
        mBinding.idTv.text = "守护者ID：${friend.memberId}"
        mBinding.address1Tv.text = "地址：${friend.region ?: "-"}"
        mBinding.phoneTv.text = "联系电话：${friend.phoneNumber ?: "-"}"
        // Elvis binds tighter than >, so this shows the larger of the two day counts, with null or
        // non-numeric values counted as 0. For example, "12" and "30" give 30, while "abc" and
        // null give 0.
        mBinding.guardDayTv.text = "守护天数：${if (friend.followMeDays?.toIntOrNull() ?: 0 > friend.followDays?.toIntOrNull() ?: 0) friend.followMeDays?.toIntOrNull() ?: 0 else friend.followDays?.toIntOrNull() ?: 0}"
        // Results whose query is not the latest one are ignored, so only the latest
        // reverse-geocode result writes the address.
        mGeocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
               // A null result, or one without a query, is not filtered and falls through to the
               // code check. While the current entry has no coordinates the latest query is null,
               // so any reply that carries a query is dropped.
               if (result?.regeocodeQuery != null && result.regeocodeQuery != mLatestRegeocodeQuery) return
               // Any code other than success resets both address views to the placeholder.
               if (code == AMapException.CODE_AMAP_SUCCESS) {
                   mBinding.addressTv.text = "地址：${result?.regeocodeAddress?.formatAddress ?: "-"}"
                   mBinding.address1Tv.text = "地址：${result?.regeocodeAddress?.formatAddress ?: "-"}"
               } else {
                   mBinding.addressTv.text = "地址：-"
                   mBinding.address1Tv.text = "地址：-"
               }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
            }

        })
        if (friend.latitude != null && friend.longitude != null) {
            // Zoom level 18 matches the delayed zoom in initLocation.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(friend.latitude!!, friend.longitude!!), 18f)
            aMap.animateCamera(cameraUpdate)
            // Asks for the address within 200 metres of the point and treats the coordinates as
            // AMap's own system.
            val query = RegeocodeQuery(LatLonPoint(friend.latitude!!, friend.longitude!!), 200f, GeocodeSearch.AMAP)
            // Recorded before the async call, so the reply to this query is recognised as current.
            mLatestRegeocodeQuery = query
            mGeocoderSearch.getFromLocationAsyn(query)
        } else {
            // Clearing the latest query makes any reply still pending for an earlier selection get
            // discarded.
            mLatestRegeocodeQuery = null
            mBinding.addressTv.text = "地址：-"
            mBinding.address1Tv.text = "地址：-"
        }
    }

    private fun addMarker(url: String, latitude: Double, longitude: Double) {
        // Captured now and checked when the bitmap arrives, because Glide loads finish
        // asynchronously and in any order.
        val generation = mMarkerGeneration
        Glide.with(mContext).asBitmap().apply(RequestOptions.bitmapTransform(CircleCrop())).load(url)
            .override(QMUIDisplayHelper.dp2px(mContext, 30)).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (generation != mMarkerGeneration) return
                    aMap.addMarker(MarkerOptions()
                        .draggable(false)
                        .position(LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(resource))
                        .setFlat(false))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun initLocation(isLocate: Boolean = false) {
        // A fresh style is built on each call. Locate mode locates once and moves the camera to
        // the user; show mode locates once and only shows the dot.
        myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(if(isLocate) MyLocationStyle.LOCATION_TYPE_LOCATE else MyLocationStyle.LOCATION_TYPE_SHOW)
        // The location refreshes every 2000 ms.
        myLocationStyle.interval(2000)
        myLocationStyle.showMyLocation(true)
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.setMyLocationEnabled(true)
        // Zooms to level 18 one second later. The delay is fixed and does not wait for the first
        // location fix.
        ThreadUtils.runOnUiThreadDelayed({
            aMap.animateCamera(CameraUpdateFactory.zoomTo(18f))
        }, 1000)
    }
}

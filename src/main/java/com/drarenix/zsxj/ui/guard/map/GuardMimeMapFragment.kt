/*
 * Shows the user's friends on a map as avatar markers, with a bottom sheet that describes one
 * selected friend. initRequestData asks the view model for friends. The friendList observer fills
 * the adapter, puts the user's own entry first when one exists, redraws the markers and selects
 * the entry whose memberId matches the view model. updateFriend is the single place that changes
 * the selection: it writes memberId, fills the detail texts and the navigation tag, and starts a
 * reverse-geocode query. mMarkerGeneration and mLatestRegeocodeQuery let late asynchronous results
 * be dropped once a newer list or selection supersedes them.
 */
package com.drarenix.zsxj.ui.guard.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentMapGuardMineBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.guard.FriendDetailActivity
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

class GuardMimeMapFragment : BaseFragment<FragmentMapGuardMineBinding>() {
    companion object {
        /**
         * The id is stored in the arguments; initView reads it with a default of 0 and uses it as
         * the first selection target.
         */
        fun newInstance(memberId: Int): GuardMimeMapFragment {
            return GuardMimeMapFragment().apply {
                arguments = bundleOf(MEMBER_ID to memberId)
            }
        }

        private const val MEMBER_ID = "memberId"
    }

    private val mGuardMapViewModel: GuardMapViewModel by viewModels()

    private val mFriendAdapter by lazy {
        FriendAdapter()
    }

    /**
     * Lazy because it needs mBinding; it is first touched in initView.
     */
    private val mBottomSheetBehavior by lazy {
        BottomSheetBehavior.from(mBinding.bottomSheet)
    }

    /**
     * Expanded hides the horizontal friend list and swaps the toggle icon; collapsed restores
     * both; other states such as dragging or settling leave the views as they are. It is held in a
     * field so the same instance can be removed in onDestroyView.
     */
    private val mBottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, state: Int) {
                when (state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mBinding.listRl.visibility = View.GONE
                        mBinding.developIv.setImageResource(R.drawable.ic_map_navigation1)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        mBinding.listRl.visibility = View.VISIBLE
                        mBinding.developIv.setImageResource(R.drawable.ic_map_navigation)
                    }

                    else -> {}
                }
            }

            override fun onSlide(view: View, offset: Float) {
            }
        }
    }

    private lateinit var aMap: AMap
    /**
     * Incremented on every friend-list redraw; addMarker captures the value so an avatar arriving
     * after a later redraw is not added on top of the new markers.
     */
    private var mMarkerGeneration = 0
    private lateinit var myLocationStyle: MyLocationStyle
    private val mGeocoderSearch by lazy {
        GeocodeSearch(mContext)
    }
    /**
     * The query most recently sent by updateFriend, or null when the selected friend has no
     * coordinates; the geocode listener compares each result against it.
     */
    private var mLatestRegeocodeQuery: RegeocodeQuery? = null

    override fun initView(binding: FragmentMapGuardMineBinding) {
        // Missing arguments yield 0, which the chat and manage-relationship handlers accept, since
        // they reject only null and -1.
        mGuardMapViewModel.memberId.value = arguments?.getInt(MEMBER_ID, 0) ?: 0
        aMap = binding.mapView.map
        binding.moreBtn.setOnClickListener {
            requireActivity().finish()
        }
        binding.refreshIv.setOnClickListener {
            initRequestData()
        }
        binding.locationIv.setOnClickListener {
            initLocation(true)
        }
        binding.directionIv.setOnClickListener {
            // updateFriend sets the tag to "lat,lng" or to an empty string; before any selection
            // it is null, which maps to an empty string and shows the toast.
            val latLng = binding.directionIv.tag?.toString() ?: ""
            if (!TextUtils.isEmpty(latLng)) {
                // The parts are passed on as strings, e.g. "31.2,121.4" gives "31.2" and "121.4".
                val s = latLng.split(",")
                NavigationUtils.navi(mContext, s[0], s[1])
            } else {
                ToastUtils.showToast("暂无用户位置信息")
            }
        }
        binding.messageIv.setOnClickListener {
            val memberId = mGuardMapViewModel.memberId.value
            // The conversation id is the member id as text and the title is the shown name, so
            // both follow the current selection.
            if (memberId != null && memberId != -1) {
                val conversationInfo = ConversationInfo()
                conversationInfo.id = memberId.toString()
                conversationInfo.title = binding.nameTv.text.toString()
                TUIConversationUtils.startChatActivity(conversationInfo)
            }
        }
        // Any state other than expanded, including dragging, counts as not expanded, so the tap
        // expands the sheet.
        binding.developIv.setOnClickListener {
            if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetCallback)
        binding.friendRv.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }


        binding.friendRv.adapter = mFriendAdapter
        // Uses the show type; the location button calls it with the locate type instead.
        initLocation()
        // Returning false leaves the map's default marker-click handling in place.
        aMap.setOnMarkerClickListener {
            false
        }
        // A tap on a chip goes through the same updateFriend path as the automatic selection after
        // a list refresh.
        mFriendAdapter.setOnItemClickListener { _, _, position ->
            updateFriend(mFriendAdapter.getItem(position))
        }
        binding.manageRelationshipRl.setOnClickListener {
            val memberId = mGuardMapViewModel.memberId.value
            if (memberId != null && memberId != -1) {
                FriendDetailActivity.start(mContext, memberId)
            }
        }

    }

    private fun updateFriend(friendEntity: FriendEntity) {
        // The manage-relationship row is hidden when the selected entry is the signed-in user's
        // own.
        if (AppContext.userViewModel.userInfoEntity.value?.memberId == friendEntity.memberId) {
            mBinding.manageRelationshipRl.visibility = View.GONE
        }else{
            mBinding.manageRelationshipRl.visibility = View.VISIBLE
        }
        // Storing the id in the view model makes the next list refresh reselect this friend.
        mFriendAdapter.setSelectId(friendEntity.memberId)
        mGuardMapViewModel.memberId.value = friendEntity.memberId
        // Captured locally so the geocode listener below writes into this binding.
        val binding = mBinding
        if (friendEntity.latitude != null && friendEntity.longitude != null) {
            // Example: latitude 31.23 and longitude 121.47 give the tag "31.23,121.47", which the
            // direction button splits.
            binding.directionIv.tag =
                "${friendEntity.latitude},${friendEntity.longitude}"
        } else {
            binding.directionIv.tag = ""
        }
        Glide.with(mContext).load(friendEntity.avatar).into(binding.headIv)
        if (!TextUtils.isEmpty(friendEntity.displayName)) {
            binding.nameTv.text = friendEntity.displayName
        } else {
            binding.nameTv.text = friendEntity.nickName
        }
        binding.timeTv.text = "上次登录时间：" + friendEntity.refreshTime
        // Shows the region at once; the reverse-geocode result, or the no-coordinates branch
        // below, later overwrites it.
        binding.addressTv.text = friendEntity.region ?: "-"

        if (!TextUtils.isEmpty(friendEntity.displayName)) {
            binding.name1Tv.text = "守护者昵称：" + friendEntity.displayName
        } else {
            binding.name1Tv.text = "守护者昵称：" + friendEntity.nickName
        }
        binding.idTv.text = "守护者ID：" + friendEntity.memberId
        binding.address1Tv.text = "地址：" + (friendEntity.region ?: "-")
        binding.phoneTv.text = "联系电话：" + (friendEntity.phoneNumber ?: "-")
        // A null or empty value shows 0.
        binding.guardDayTv.text = "被守护天数：" + (friendEntity.followMeDays?.toIntOrNull() ?: 0)

        // The listener is replaced on every selection, so a reverse-geocode result writes into the
        // views of the currently bound layout; results of earlier queries are ignored.
        mGeocoderSearch.setOnGeocodeSearchListener(object :
            GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, p1: Int) {
                // A result whose query is not the latest one is dropped; a null result or a result
                // without a query passes this check.
                if (result?.regeocodeQuery != null && result.regeocodeQuery != mLatestRegeocodeQuery) return
                // Any other code, or a null address, shows "-".
                if (p1 == AMapException.CODE_AMAP_SUCCESS) {
                    binding.addressTv.text =
                        "地址：" + (result?.regeocodeAddress?.formatAddress ?: "-")
                    binding.address1Tv.text =
                        "地址：" + (result?.regeocodeAddress?.formatAddress ?: "-")
                } else {
                    binding.addressTv.text = "地址：-"
                    binding.address1Tv.text = "地址：-"
                }
            }

            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

            }

        })
        // Both coordinates are needed. The camera animates to zoom 18, and a reverse-geocode query
        // with a 200 radius is stored as the latest before it is sent, so the listener's
        // comparison already sees it.
        if (friendEntity.latitude != null && friendEntity.longitude != null) {
            aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        friendEntity.latitude!!, friendEntity.longitude!!
                    ), 18f
                )
            )
            mGeocoderSearch.getFromLocationAsyn(
                RegeocodeQuery(
                    LatLonPoint(
                        friendEntity.latitude!!, friendEntity.longitude!!
                    ), 200f, GeocodeSearch.AMAP
                ).also { mLatestRegeocodeQuery = it }
            )
        } else {
            // Clearing the latest query makes any result still pending for an earlier friend fail
            // the listener's check.
            mLatestRegeocodeQuery = null
            binding.addressTv.text = "地址：-"
            binding.address1Tv.text = "地址：-"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs its own lifecycle calls; the saved state is passed so the map can restore
        // itself.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Removes the same callback instance, so the behavior no longer reaches into views that
        // are being destroyed.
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
            // setList replaces the data; the own entry goes in at index 0, so it counts in the
            // indexes used for selection below.
            mFriendAdapter.setList(it)
            val generateFriendEntity = AppContext.userViewModel.generateFriendEntity()
            if (generateFriendEntity != null) {
                mFriendAdapter.addData(0, generateFriendEntity)
            }

            // The generation is bumped before the map is cleared, so avatar loads still pending
            // from the previous list are discarded; the true argument keeps the my-location layer.
            mMarkerGeneration++
            aMap.clear(true)
            // Stays 0 when no entry matches memberId (for example after a missing argument), so
            // the first entry, the own one when present, is selected.
            var selId = 0
            mFriendAdapter.data.forEachIndexed { index, friendEntity ->
                if (friendEntity.avatar != null && friendEntity.latitude != null && friendEntity.longitude != null) {
                    // Only entries with an avatar and both coordinates get a marker, but every
                    // entry can still be selected.
                    addMarker(
                        friendEntity.avatar!!,
                        friendEntity.latitude!!,
                        friendEntity.longitude!!
                    )
                }
                if (mGuardMapViewModel.memberId.value == friendEntity.memberId) {
                    selId = index
                }
            }
            // On an empty list the earlier details stay on screen.
            if (mFriendAdapter.data.isNotEmpty()) {
                updateFriend(mFriendAdapter.getItem(selId))
            }
        }

        // Any event on this key refetches with the same arguments as initRequestData.
        LiveEventBus.get<Any>("event_friend_list").observe(this) {
            mGuardMapViewModel.getFriend("", "2")
        }
    }

    override fun initRequestData() {
        mGuardMapViewModel.getFriend("", "2")
    }

    /**
     * Loads the avatar as a circle-cropped bitmap sized to 30dp and adds it as a fixed,
     * non-draggable marker at the given position once the bitmap is ready.
     */
    private fun addMarker(url: String, lat: Double, lng: Double) {
        val generation = mMarkerGeneration
        Glide.with(mContext).asBitmap()
            .apply(RequestOptions.bitmapTransform(CircleCrop())).load(url)
            .override(QMUIDisplayHelper.dp2px(mContext, 30)).into(object :
                CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    // Example: a load starts at generation 3, the list refreshes to 4 before the
                    // bitmap arrives, so 3 != 4 and the marker is skipped.
                    if (generation != mMarkerGeneration) return
                    val markerOptions =
                        MarkerOptions().draggable(false).position(LatLng(lat, lng))
                            .icon(BitmapDescriptorFactory.fromBitmap(resource)).setFlat(false)
                    aMap.addMarker(markerOptions)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

    /**
     * A new style is built on every call. The location layer refreshes every 2000 ms, and after a
     * 1000 ms delay the camera zooms to 18 without changing its centre.
     */
    private fun initLocation(isLocate: Boolean = false) {
        myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(
            if (isLocate) {
                MyLocationStyle.LOCATION_TYPE_LOCATE
            } else {
                MyLocationStyle.LOCATION_TYPE_SHOW
            }
        )
        myLocationStyle.interval(2000)
        myLocationStyle.showMyLocation(true)
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.isMyLocationEnabled = true
        ThreadUtils.runOnUiThreadDelayed({
            aMap.animateCamera(
                CameraUpdateFactory.zoomTo(
                    18f
                )
            )
        }, 1000)
    }


}

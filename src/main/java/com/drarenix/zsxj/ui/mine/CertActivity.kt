/*
 * Identity-verification screen: the user picks three photos (ID front, ID back, and holding the
 * ID) plus a real name, and submits them through CertViewModel together with an OSS client. Each
 * photo's local path is stored as the tag of its matching "add" text view, and the submit handler
 * reads it back from there. Storage credentials come from getOss in initRequestData, which builds
 * the client once. A previously submitted record, observed from AppContext.userViewModel, refills
 * the form and locks it while the record is pending or approved.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityCertBinding
import com.drarenix.zsxj.entity.http.OssEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.GlideEngine
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.ext.showMessage
import java.util.ArrayList

/**
 * Registers itself as the single click listener for all six photo views, so onClick dispatches on
 * view id.
 */
class CertActivity : BaseActivity<ActivityCertBinding>(), View.OnClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CertActivity::class.java))
        }
    }

    /**
     * Stays null until getOss delivers a non-null entity, so a submit tapped before then passes
     * null to realName.
     */
    private var mOSS: OSS? = null
    private val mCertViewModel: CertViewModel by viewModels()

    override fun ActivityCertBinding.initView() {

        topBar.setTitle("实名认证")
        topBar.addBack()

        addFaceCertTv.setOnClickListener(this@CertActivity)
        addFaceCertIv.setOnClickListener(this@CertActivity)
        addBackCertTv.setOnClickListener(this@CertActivity)
        addBackCertIv.setOnClickListener(this@CertActivity)
        addHoldCertTv.setOnClickListener(this@CertActivity)
        addHoldCertIv.setOnClickListener(this@CertActivity)

        //确定
        sureBtn.setOnClickListener {
            // Tags that were never set become empty strings. After a successful submission the
            // callback makes every picker and the button unclickable, so the same form cannot be
            // sent twice.
            mCertViewModel.realName(mOSS, realNameEt.getString(), addFaceCertTv.tag?.toString().orEmpty(), addBackCertTv.tag?.toString().orEmpty(), addHoldCertTv.tag?.toString().orEmpty()) {
                showMessage("实名认证提交成功，请等待审核")
                mBinding.addFaceCertTv.isClickable = false
                mBinding.addFaceCertIv.isClickable = false
                mBinding.addBackCertTv.isClickable = false
                mBinding.addBackCertIv.isClickable = false
                mBinding.addHoldCertTv.isClickable = false
                mBinding.addHoldCertIv.isClickable = false
                mBinding.sureBtn.isClickable = false
            }
        }
    }

    // Creates the OSS client once from the STS credentials
    private fun initOss(entity: OssEntity) {
        // The null check means later credential entities are ignored once a client exists, because
        // the first provider is kept.
        if (mOSS == null) {
            val provider = OSSStsTokenCredentialProvider(entity.credentials.accessKeyId, entity.credentials.accessKeySecret, entity.credentials.securityToken)
            val configuration = ClientConfiguration()
            // Both timeouts are in milliseconds, so 15000 gives 15 seconds. A failed request is
            // retried up to 2 more times, so it makes at most 3 attempts.
            configuration.setConnectionTimeout(15000)
            configuration.setSocketTimeout(15000)
            configuration.setMaxConcurrentRequest(5)
            configuration.setMaxErrorRetry(2)
            // The endpoint can be overridden through a JVM system property. The literal is used
            // only when that property is absent.
            mOSS = OSSClient(mContext, System.getProperty("zsxj.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com/"), provider, configuration)
            OSSLog.enableLog()
        }
    }

    override fun initObserve() {

        // Lets the base activity react to the view model's loading state.
        addLoadingObserve(mCertViewModel)
    }

    override fun initRequestData() {

        // A null entity leaves mOSS null and creates no client.
        mCertViewModel.getOss {
            if (it != null) {
                initOss(it)
            }
        }
        // Server images are loaded into the image views but no tag is set. Submitting without
        // picking photos again therefore sends empty paths for those slots.
        AppContext.userViewModel.realNameEntity.observe(this, Observer {

            it?.let {
                mBinding.realNameEt.setText(it.realName)
                Glide.with(mContext).load(it.pos).into(mBinding.addFaceCertIv)
                Glide.with(mContext).load(it.back).into(mBinding.addBackCertIv)
                Glide.with(mContext).load(it.person).into(mBinding.addHoldCertIv)

                // The placeholder text is hidden with INVISIBLE rather than GONE, so it keeps its
                // layout space while the image is shown.
                mBinding.addFaceCertTv.visibility = View.INVISIBLE
                mBinding.addFaceCertIv.visibility = View.VISIBLE
                mBinding.addBackCertTv.visibility = View.INVISIBLE
                mBinding.addBackCertIv.visibility = View.VISIBLE
                mBinding.addHoldCertTv.visibility = View.INVISIBLE
                mBinding.addHoldCertIv.visibility = View.VISIBLE
                // Any status other than 0 or 1 skips both branches, so the pickers and the submit
                // button stay clickable and the user can submit again.
                when (it.status) {
                    0 -> { //待审核
                        mBinding.addFaceCertTv.isClickable = false
                        mBinding.addFaceCertIv.isClickable = false
                        mBinding.addBackCertTv.isClickable = false
                        mBinding.addBackCertIv.isClickable = false
                        mBinding.addHoldCertTv.isClickable = false
                        mBinding.addHoldCertIv.isClickable = false

                        // The button label changes here only. Its click listener stays attached
                        // but is disabled by isClickable.
                        mBinding.sureBtn.setText("待审核")
                        mBinding.sureBtn.isClickable = false
                    }
                    1 -> { // 已通过
                        mBinding.addFaceCertTv.isClickable = false
                        mBinding.addFaceCertIv.isClickable = false
                        mBinding.addBackCertTv.isClickable = false
                        mBinding.addBackCertIv.isClickable = false
                        mBinding.addHoldCertTv.isClickable = false
                        mBinding.addHoldCertIv.isClickable = false

                        mBinding.sureBtn.setText("已通过")
                        mBinding.sureBtn.isClickable = false
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {

        // The text view and the image view of each slot share one branch, so tapping either one
        // reopens the album for that slot.
        when (view?.id) {
            R.id.addFaceCertTv, R.id.addFaceCertIv -> { // 身份证正面
                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {

                                // Only the first selected photo is used. A null list leaves the
                                // slot unchanged.
                                photos?.get(0)?.let {
                                    Glide.with(mContext).load(it.path).into(mBinding.addFaceCertIv)
                                    // The path is stored on the text view, not the image view,
                                    // because sureBtn reads the tags from the Tv views.
                                    mBinding.addFaceCertTv.tag = it.path
                                    mBinding.addFaceCertTv.visibility = View.INVISIBLE
                                    mBinding.addFaceCertIv.visibility = View.VISIBLE
                                }
                            }

                            // Cancelling keeps any earlier selection for this slot.
                            override fun onCancel() {
                            }
                        })
            }
            R.id.addBackCertTv, R.id.addBackCertIv -> { // 身份证反面
                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {

                                // Same flow as the front slot, but writes to the back-of-ID views.
                                photos?.get(0)?.let {
                                    Glide.with(mContext).load(it.path).into(mBinding.addBackCertIv)
                                    mBinding.addBackCertTv.tag = it.path
                                    mBinding.addBackCertTv.visibility = View.INVISIBLE
                                    mBinding.addBackCertIv.visibility = View.VISIBLE
                                }
                            }

                            // Cancelling leaves the back-of-ID selection as it was.
                            override fun onCancel() {
                            }
                        })
            }
            R.id.addHoldCertTv, R.id.addHoldCertIv -> { // 手持身份证
                EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {

                                // Same flow again, for the photo of the user holding the ID.
                                photos?.get(0)?.let {
                                    Glide.with(mContext).load(it.path).into(mBinding.addHoldCertIv)
                                    mBinding.addHoldCertTv.tag = it.path
                                    mBinding.addHoldCertTv.visibility = View.INVISIBLE
                                    mBinding.addHoldCertIv.visibility = View.VISIBLE
                                }
                            }

                            // Cancelling leaves the hold-ID selection as it was.
                            override fun onCancel() {
                            }
                        })
            }
        }
    }

}

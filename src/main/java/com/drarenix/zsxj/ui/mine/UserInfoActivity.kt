/*
 * Profile editing screen that fills its rows from the shared user info LiveData and lets each
 * field be changed separately. Most rows open an editor activity through one launcher, pass the
 * current value under "key_name", and on RESULT_OK copy the returned "key_value" into that row's
 * TextView. Edits stay on screen only until the save button reads every row back and hands them to
 * the view model in one changeMember call. The avatar goes through a photo picker and is sent
 * straight to changeAvatar. Sex is kept twice: the readable label as text and the raw value as the
 * view tag.
 */
package com.drarenix.zsxj.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.constant.toSexString
import com.drarenix.zsxj.databinding.ActivityUserInfoBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.GlideEngine
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.dalmenix.frame.ext.string
import com.dalmenix.frame.launcher.StartActivityLauncher

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    private val mUserInfoViewModel: UserInfoViewModel by viewModels()
    /**
     * One launcher instance serves every row, and each launch supplies its own result callback.
     */
    private val startActivityLauncher = StartActivityLauncher(this)

    override fun ActivityUserInfoBinding.initView() {
        val binding = mBinding
        binding.topBar.addBack()
        binding.topBar.setTitle("个人资料")

        /**
         * 改变头像
         */
        binding.headRl.setOnClickListener {
            EasyPhotos.createAlbum(mContext, false, true, GlideEngine.getInstance())
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        // Only the first picked photo's path is used, and a null list passes a
                        // null path to the view model.
                        mUserInfoViewModel.changeAvatar(mContext, photos?.get(0)?.path)
                    }

                    override fun onCancel() {

                    }
                })
        }

        binding.nameRl.setOnClickListener {
            // Any result other than RESULT_OK, or one without a "key_value" extra, leaves the
            // row's text as it was.
            startActivityLauncher.launch(
                ChangeNameActivity::class.java,
                bundleOf("key_name" to binding.nameTv.string)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        binding.nameTv.text = it
                    }
                }
            }
        }

        binding.phoneRl.setOnClickListener {
            // No result is read back here, so the phone row changes only when the observed user
            // info emits again.
            ChangePhoneActivity.start(mContext)
        }

        binding.sexRl.setOnClickListener {
            // The raw value from the tag is sent, not the displayed label, so the editor gets the
            // same form it returns. If the observer has not yet set the tag, toString on the null
            // tag gives the text "null".
            startActivityLauncher.launch(
                ChangeSexActivity::class.java,
                bundleOf("key_name" to binding.sexTv.tag.toString())
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        // The label is derived for display while the tag keeps the raw value,
                        // which is what the save button sends.
                        binding.sexTv.text = it.toSexString()
                        binding.sexTv.tag = it
                    }
                }
            }
        }

        binding.birthdayRl.setOnClickListener {
            startActivityLauncher.launch(
                ChangeBirthdayActivity::class.java,
                bundleOf("key_name" to binding.birthdayTv.string)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        binding.birthdayTv.text = it
                    }
                }
            }
        }

        binding.heightRl.setOnClickListener {
            startActivityLauncher.launch(
                ChangeHeightActivity::class.java,
                bundleOf("key_name" to binding.heightTv.string)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        binding.heightTv.text = it
                    }
                }
            }
        }

        binding.weightRl.setOnClickListener {
            startActivityLauncher.launch(
                ChangeWeightActivity::class.java,
                bundleOf("key_name" to binding.weightTv.string)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        binding.weightTv.text = it
                    }
                }
            }
        }

        binding.movingRl.setOnClickListener {
            startActivityLauncher.launch(
                ChangeMovingActivity::class.java,
                bundleOf("key_name" to binding.movingTv.string)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        binding.movingTv.text = it
                    }
                }
            }
        }

        binding.timeRl.setOnClickListener {
            startActivityLauncher.launch(
                ChangeTimeActivity::class.java,
                bundleOf("key_name" to binding.timeTv.string)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        binding.timeTv.text = it
                    }
                }
            }
        }

        binding.countRl.setOnClickListener {
            startActivityLauncher.launch(
                ChangeCountActivity::class.java,
                bundleOf("key_name" to binding.countTv.string)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    data?.getStringExtra("key_value")?.let {
                        binding.countTv.text = it
                    }
                }
            }
        }

        binding.sureBtn.setOnClickListener {
            // Arguments come from the current text of each row, plus the sex tag, in the order the
            // view model expects. Values edited on screen but never saved are not sent anywhere
            // else.
            mUserInfoViewModel.changeMember(
                binding.nameTv.string,
                binding.sexTv.tag.toString(),
                binding.birthdayTv.string,
                binding.heightTv.string,
                binding.weightTv.string,
                binding.movingTv.string,
                binding.timeTv.string,
                binding.countTv.string
            ) {

            }
        }
    }

    override fun initObserve() {
        // Ties the view model's loading state to this screen so its requests show loading
        // feedback.
        addLoadingObserve(mUserInfoViewModel)

        // Observed with this activity's lifecycle, and every emission overwrites all rows. Any
        // unsaved edits made on screen are replaced by the emitted values.
        AppContext.userViewModel.userInfoEntity.observe(this) {
            Glide.with(mContext).load(it.avatar).into(mBinding.headIv)

            mBinding.nameTv.text = it.nickName
            // Phone and birthday may be null and show as empty text. Height and weight are
            // assigned directly.
            mBinding.phoneTv.text = it.phoneNumber.orEmpty()
            mBinding.sexTv.text = it.gender.toSexString()
            // Stores the raw gender so that later edits and the save call can read it back
            // unchanged.
            mBinding.sexTv.tag = it.gender
            mBinding.birthdayTv.text = it.birthday.orEmpty()
            mBinding.heightTv.text = it.height
            mBinding.weightTv.text = it.weight
            // Step target, time and count are turned into strings, so the save call reads them
            // back as text.
            mBinding.movingTv.text = it.targetStep.toString()
            mBinding.timeTv.text = it.totalTime.toString()
            mBinding.countTv.text = it.totalCount.toString()
        }
    }

    override fun initRequestData() {

    }

    companion object {
        /**
         * Needs only a Context and passes no extras, because the screen loads its data from the
         * shared user info.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }
}

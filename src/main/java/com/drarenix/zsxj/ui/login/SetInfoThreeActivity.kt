/*
 * Final setup step. It takes the SetInfoEntity passed through start, fills in height and weight
 * from the inputs, and checks that neither is empty. It then submits the entity through
 * UserInfoViewModel.setMemberInfo. The callback marks the user as logged in, opens MainActivity
 * and closes this screen.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.ActivitySetInfoThreeBinding
import com.drarenix.zsxj.entity.SetInfoEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.main.MainActivity
import com.drarenix.zsxj.ui.mine.UserInfoViewModel
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.ext.showMessage

class SetInfoThreeActivity: BaseActivity<ActivitySetInfoThreeBinding>() {


    /**
     * Lazy so the intent is read on first use. A missing extra falls back to a fresh entity, and
     * submission then goes ahead without the earlier steps' values.
     */
    private val mEntity: SetInfoEntity by lazy {
        intent?.getParcelableExtra<SetInfoEntity>(SET_INFO) ?: SetInfoEntity()
    }

    private val mUserInfoViewModel: UserInfoViewModel by viewModels()

    override fun ActivitySetInfoThreeBinding.initView() {
        topBar.setTitle("设置基本信息")
        topBar.addBack()
        
        nextBtn.setOnClickListener {
            // Both values are stored before either check, so typed text stays in mEntity even when
            // validation stops the click.
            mEntity.height = heightEt.getString()
            mEntity.weight = weightEt.getString()
            // Height is checked first, so if both are blank only the height message appears. Only
            // emptiness is checked, not whether the text is numeric.
            if(TextUtils.isEmpty(mEntity.height)){
                showMessage("请输入身高")
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(mEntity.weight)){
                showMessage("请输入体重")
                return@setOnClickListener
            }
            // CacheConstant.login is set only inside this callback, so it changes only when
            // setMemberInfo invokes the lambda.
            mUserInfoViewModel.setMemberInfo(mEntity){
                CacheConstant.login = true
                showMessage("登录成功")
                MainActivity.start(mContext)
                finish()
            }
        }
    }

    override fun initObserve() {
        // Ties the view model's loading state to this screen's loading indicator while the request
        // runs.
        addLoadingObserve(mUserInfoViewModel)
    }

    override fun initRequestData() {
    }

    companion object {
        /**
         * Both start and mEntity use this key, so changing it in one place alone would make
         * mEntity fall back to an empty entity.
         */
        private const val SET_INFO = "set_info"

        fun start(context: Context,entity: SetInfoEntity){
            val intent = Intent(context,SetInfoThreeActivity::class.java)
            intent.putExtra(SET_INFO,entity)
            context.startActivity(intent)
        }
    }
}

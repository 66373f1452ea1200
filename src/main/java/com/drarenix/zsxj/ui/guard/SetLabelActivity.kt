/*
 * Lets the user pick tags for one member and submit them. The tag list is stored in CacheConstant
 * as a JSON string array. Gson decodes it when the screen opens and after each add, and re-encodes
 * it after each add or delete. The current selection lives in selectTags, which is seeded from an
 * intent extra. The adapter reads selectTags to shade rows, so each change to it is followed by an
 * adapter refresh. The sure button sends memberId and selectTags to GuardViewModel and finishes
 * once its callback runs.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.databinding.ActivitySetLabelBinding
import com.drarenix.zsxj.dialog.EditDialog
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SetLabelActivity : BaseActivity<ActivitySetLabelBinding>() {
    private val mGuardViewModel by viewModels<GuardViewModel>()
    override fun ActivitySetLabelBinding.initView() {
        topBar.setTitle("设置标签")
        topBar.addBack()
        topBar.addRightTextButton("添加标签", R.id.topbarRight).setOnClickListener {
            EditDialog(mContext).setButton {
                val jsonStr = CacheConstant.getTagList()
                // Reads the stored list again on each add; a null or empty string starts a new
                // empty list.
                val list: ArrayList<String> = if (TextUtils.isEmpty(jsonStr)) {
                    arrayListOf()
                } else {
                    mGson.fromJson<ArrayList<String>>(jsonStr, object : TypeToken<ArrayList<String>>() {}.type)
                }
                // A duplicate name is not added twice, but the list is still saved and shown
                // again.
                if (!list.contains(it)) {
                    list.add(it)
                }
                //存储里面的
                CacheConstant.setTagList(mGson.toJson(list))
                mAdapter.setList(list)
            }.show()
        }

        labelRv.layoutManager = LinearLayoutManager(mContext)
        labelRv.adapter = mAdapter
        val jsonStr = CacheConstant.getTagList()
        val list: ArrayList<String> = if (TextUtils.isEmpty(jsonStr)) {
            arrayListOf()
        } else {
            mGson.fromJson<ArrayList<String>>(jsonStr, object : TypeToken<ArrayList<String>>() {}.type)
        }
        mAdapter.setList(list)
        mAdapter.addChildClickViewIds(R.id.deleteBtn, R.id.tagCl)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.tagCl -> {
                    // Tapping a row toggles its tag in selectTags; notifyItemChanged makes convert
                    // run again so the shade updates.
                    if (selectTags.contains(item)) {
                        selectTags.remove(item)
                    } else {
                        selectTags.add(item)
                    }
                    mAdapter.notifyItemChanged(position)
                }
                R.id.deleteBtn -> {
                    // Removes the row first, then saves mAdapter.data so the stored list matches
                    // the shown one. The tag also leaves the selection so it is not submitted.
                    mAdapter.removeAt(position)
                    selectTags.remove(item)
                    CacheConstant.setTagList(mGson.toJson(mAdapter.data))
                }
            }
        }

        sureBtn.setOnClickListener {
            mGuardViewModel.setLabel(memberId, selectTags) {
                finish()
            }
        }
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
    }

    override fun initRequestData() {
    }

    /**
     * Falls back to -1 when the extra is absent.
     */
    private val memberId by lazy { intent?.getIntExtra(MEMBER_ID, -1) ?: -1 }

    val mGson = Gson();
    /**
     * Parsed on first use; "a,b" becomes [a, b]. A tag from the extra that is not in the stored
     * list can still be submitted.
     */
    val selectTags: MutableList<String> by lazy {
        val labels = intent?.getStringExtra(LABELS)
        if (TextUtils.isEmpty(labels)) {
            arrayListOf()
        } else {
            labels!!.split(",").toMutableList()
        }
    }
    val mAdapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tagTv, item)
                if (selectTags.contains(item)) {
                    //选中标签
                    holder.setBackgroundColor(R.id.tagTv, Color.parseColor("#cccccc"))
                } else {
                    holder.setBackgroundColor(R.id.tagTv, Color.TRANSPARENT)
                }
            }
        }
    }

    companion object {
        private const val MEMBER_ID = "memberId"
        private const val LABELS = "labels"
        /**
         * labels is split on commas by selectTags, so pass the tags comma-joined.
         */
        fun start(context: Context, memberId: Int, labels: String) {
            val intent = Intent(context, SetLabelActivity::class.java)
            intent.putExtra(MEMBER_ID, memberId)
            intent.putExtra(LABELS, labels)
            context.startActivity(intent)
        }
    }
}

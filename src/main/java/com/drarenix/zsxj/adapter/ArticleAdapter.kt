/*
 * Fills one item_article row per ArticleEntity. Glide loads the cover URL into cloverIv and the
 * title goes to titleTv, and nothing else from the entity is shown.
 */
package com.drarenix.zsxj.adapter

import android.widget.ImageView
import com.drarenix.zsxj.R
import com.drarenix.zsxj.entity.http.ArticleEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ArticleAdapter : BaseQuickAdapter<ArticleEntity, BaseViewHolder>(R.layout.item_article) {
    override fun convert(holder: BaseViewHolder, item: ArticleEntity) {
        Glide.with(context).load(item.cover).into(holder.getView<ImageView>(R.id.cloverIv))
        holder.setText(R.id.titleTv, item.title)
    }
}

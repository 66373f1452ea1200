/*
 * Passes the location code straight to the service's getArticle call and returns its result
 * unchanged.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.ArticleEntity
import com.dalmenix.frame.entity.ResultEntity

suspend fun getArticleSuspend(locationCode: String): ResultEntity<List<ArticleEntity>> {
    return DataRepository.service.getArticle(locationCode)
}

/*
 * Passes the friend member ID and phone number to service.searchAccount; the wrapped friend entry
 * can be null.
 */
package com.drarenix.zsxj.data

import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.dalmenix.frame.entity.ResultEntity

internal suspend fun searchAccountCall(friendMemberId: String, phoneNumber: String): ResultEntity<SearchFriendEntity?> = DataRepository.service.searchAccount(friendMemberId, phoneNumber)

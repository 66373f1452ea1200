package com.drarenix.zsxj.ext

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/***
 * 构造json
 * @param pairs Array<out Pair<K, V>>
 * @return RequestBody
 */
fun <K, V> jsonOf(vararg pairs: Pair<K, V>): RequestBody {
    // Throwable, not Exception, so catch (e: Exception) will not catch it.
    if (pairs.isEmpty()) throw Throwable("bad json arguments")
    // Duplicate keys keep the last value: ("a" to 1, "a" to 2) sends {"a":2}.
    return Gson().toJson(mapOf(*pairs)).toRequestBody("application/json; charset=utf-8".toMediaType())
}

/***
 * 构造json
 * @param list List<T>
 * @return RequestBody
 */
fun <T : Any> jsonOf(list: List<T>): RequestBody {
    // An empty list is sent as [].
    return Gson().toJson(list).toRequestBody("application/json; charset=utf-8".toMediaType())
}

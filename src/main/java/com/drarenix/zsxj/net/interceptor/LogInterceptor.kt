/*
 * Defines two OkHttp interceptors: one writes request and response summary lines to the app log,
 * the other adds the cached token as an Authorization header when one is set.
 */
package com.drarenix.zsxj.net.interceptor

import com.drarenix.zsxj.constant.CacheConstant
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.getSimpleClassName
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 *  自定义拦截器
 */
val logInterceptor: HttpLoggingInterceptor =
    HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // 以调用栈中第一个非忽略的类名作为日志标签
            val tag = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }
                ?.getSimpleClassName() ?: ""
            // If every stack frame is ignorable the tag is empty; every line goes out at ERROR
            // level.
            com.dalmenix.frame.ext.log(LogLevel.ERROR, tag, message, null)
        }
    }).setLevel(HttpLoggingInterceptor.Level.BASIC)

val tokenInterceptor: Interceptor =
    Interceptor { chain ->
        val builder = chain.request().newBuilder()
        // With an empty token the request goes out without the header; header() replaces any
        // Authorization value already set.
        if (CacheConstant.token.isNotEmpty()) {
            //请求头携带token
            builder.header("Authorization", CacheConstant.token)
        }
        chain.proceed(builder.build())
    }

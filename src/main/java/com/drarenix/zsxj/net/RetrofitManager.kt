/*
 * Builds Retrofit service proxies over an OkHttp client that logs requests, attaches the cached
 * token, skips any system proxy and stops connecting after ten seconds; every service decodes JSON
 * with Gson.
 */
package com.drarenix.zsxj.net

import com.drarenix.zsxj.net.interceptor.logInterceptor
import com.drarenix.zsxj.net.interceptor.tokenInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    private const val TIME_OUT_SECONDS = 10

    // 每次获取都会构建一个新的客户端
    private val client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder().apply {
                addInterceptor(logInterceptor)
                addInterceptor(tokenInterceptor)
                proxy(Proxy.NO_PROXY)
                connectTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
            }
            return builder.build()
        }

    /**
     * Each call makes its own Retrofit instance and client, so services made for different base
     * URLs share no connection pool.
     */
    fun <T> getService(serviceClass: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
}

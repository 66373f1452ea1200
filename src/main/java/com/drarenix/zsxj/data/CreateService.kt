package com.drarenix.zsxj.data

import com.drarenix.zsxj.net.RetrofitManager

fun createService() = RetrofitManager.getService(ApiService::class.java, "http://203.0.113.10:8090/prod-api/")

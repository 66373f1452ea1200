package com.drarenix.zsxj.data

import com.drarenix.zsxj.net.RetrofitManager

/**
 * The API base URL comes from the system property zsxj.api.base; the production address is the
 * default.
 */
fun createService() = RetrofitManager.getService(ApiService::class.java, System.getProperty("zsxj.api.base", "http://203.0.113.10:8090/prod-api/"))

/**
 * The lazy initializer of DataRepository.service: the same thing as createService.
 */
object ServiceInitializer : () -> ApiService {
    override fun invoke(): ApiService = createService()
}

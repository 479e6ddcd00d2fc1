/*
 * Adds an X-Company-Id header only when the URL path has a "v1" or "gql" segment and companyId is
 * positive. The default of 0 leaves requests unchanged.
 */
package com.zaldarix.android.api.okhttp.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class CompanyIdInterceptor : Interceptor {

    var companyId: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val request =
            if (setOf("v1", "gql").any(originalRequest.url.pathSegments::contains) && companyId > 0) {
                val requestBuilder = originalRequest.newBuilder()
                requestBuilder.addHeader("X-Company-Id", companyId.toString())
                requestBuilder.build()
            } else {
                // don't add company-id header for other paths or unset company IDs
                originalRequest
            }

        return chain.proceed(request)
    }
}

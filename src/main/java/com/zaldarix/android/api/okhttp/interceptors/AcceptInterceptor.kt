/*
 * An OkHttp interceptor that adds an Accept header only when the request has none.
 */
package com.zaldarix.android.api.okhttp.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for JSON unless the request already names what it accepts (as the GraphQL client does).
 */
class AcceptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A caller's own Accept value, such as the GraphQL client's, is never overwritten.
        if (request.header("Accept") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}

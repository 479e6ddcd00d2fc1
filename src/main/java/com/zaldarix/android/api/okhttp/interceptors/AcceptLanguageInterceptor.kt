/*
 * Adds an Accept-Language header carrying the default locale's language tag to every request.
 */
package com.zaldarix.android.api.okhttp.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class AcceptLanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The default locale is read on each call, so a locale change affects later requests.
        val acceptLanguageHeader = Locale.getDefault().toLanguageTag()
        val request = chain.request().newBuilder()

        val newRequest = request
            .addHeader("Accept-Language", acceptLanguageHeader)
            .build()

        return chain.proceed(newRequest)
    }
}

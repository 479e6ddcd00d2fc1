/*
 * Passes each request through unchanged. When the response is HTTP 401, it reports the URL with
 * the status code, plus the response message, through unauthorizedCodeReceived before returning
 * the response.
 */
package com.zaldarix.android.api.okhttp.interceptors

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor: Interceptor {

    var unauthorizedCodeReceived: (String, String) -> Unit = { _, _ -> }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            unauthorizedCodeReceived.invoke("url: ${request.url} ${response.code}", response.message)
        }
        return response
    }
}

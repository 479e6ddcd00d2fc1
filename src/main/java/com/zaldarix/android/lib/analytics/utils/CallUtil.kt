/*
 * Adds a no-argument enqueue to Retrofit calls. It runs the request asynchronously and drops both
 * the response and any failure.
 */
package com.zaldarix.android.lib.analytics.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the request in the background and ignores its outcome; analytics must never disturb the
 * user's flow.
 */
fun <T> Call<T>.enqueue() {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = Unit

        override fun onFailure(call: Call<T>, t: Throwable) = Unit
    })
}

/*
 * Builds the Retrofit service for the OAuth endpoints and switches between a production and a demo
 * base URL, or routes requests to a named sandbox through the shared host interceptor. Each
 * setEnvironment call replaces httpClient and service, so a caller holding an earlier service
 * reference keeps the old configuration.
 */
package com.zaldarix.android.api

import android.content.Context

import com.google.gson.GsonBuilder
import com.zaldarix.android.api.okhttp.interceptors.HostInterceptor
import com.zaldarix.android.api.utils.enableTls12

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ZaldaRixOAuthClient(
    private val context: Context,
    private val hostInterceptor: HostInterceptor
) {
    companion object {
        private const val PROD_URL = "https://app.scheduler-prod.example/oauth2/"
        private const val DEMO_URL = "https://app.scheduler-demo.example/oauth2/"
    }

    private lateinit var baseUrl: String
    private lateinit var httpClient: OkHttpClient

    lateinit var service: ZaldaRixOAuthService

    init {
        // Runs before any caller can reach the lateinit service, so service always exists and
        // starts on production.
        setEnvironment(demo = false)
    }

    // Rebuilds the client for the chosen environment; the demo one also logs request and response bodies.
    fun setEnvironment(demo: Boolean) {
        baseUrl = if (demo) DEMO_URL else PROD_URL

        val builder = OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            enableTls12(context)
            addInterceptor(hostInterceptor)
        }

        if (demo) {
            val interceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            // Added after the host interceptor, so the logged request shows whatever that
            // interceptor changed.
            builder.addInterceptor(interceptor)
        }

        httpClient = builder.build()

        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        service = retrofit.create(ZaldaRixOAuthService::class.java)

        // Every environment switch drops the sandbox override, so setDemoSandbox must be called
        // after setEnvironment to take effect.
        hostInterceptor.clearHostOverride()
    }

    fun setDemoSandbox(sandbox: String) {
        val host = "https://$sandbox.scheduler-dev.example"
        hostInterceptor.setHostOverride(host)
    }
}

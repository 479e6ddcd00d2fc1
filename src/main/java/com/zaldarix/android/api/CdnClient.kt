/*
 * Builds a Retrofit CdnService bound to a fixed base URL, using a Gson that reads
 * VersionUpdateActionType through its own converter and an OkHttp client that logs full bodies.
 */
package com.zaldarix.android.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaldarix.android.api.enums.VersionUpdateActionType
import com.zaldarix.android.api.utils.VersionUpdateActionTypeConverter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CdnClient {

    companion object {
        private const val BASE_URL = "https://cdn.example/mobile/"
    }

    val api: CdnService
    /**
     * Declared above the init block, so it is set before GsonConverterFactory reads it; every
     * CdnService response is parsed with this adapter.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(VersionUpdateActionType::class.java, VersionUpdateActionTypeConverter()).create()
    private val okHttpClient: OkHttpClient

    init {
        // BODY level prints whole request and response bodies; reads wait up to 20 seconds and
        // connects up to 15.
        okHttpClient = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build()
        val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
        api = retrofit.create(CdnService::class.java)
    }

}

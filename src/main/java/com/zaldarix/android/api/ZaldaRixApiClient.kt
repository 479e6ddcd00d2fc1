/*
 * Builds the app's HTTP stack and every API client from one base URL. setEnvironment picks the
 * host, builds a single OkHttpClient with the shared interceptors, and then builds the V1, V2,
 * GraphQL, file and legacy clients on top of it. Authorization, company id and token callbacks
 * live on interceptor instances passed in from outside, so they survive each rebuild.
 * setDemoSandbox changes the host without rebuilding, and a later setEnvironment call drops the
 * sandbox again.
 */
package com.zaldarix.android.api

import android.content.Context

import androidx.test.espresso.IdlingRegistry

import com.apollographql.apollo.ApolloClient
import com.zaldarix.android.api.adapters.GqlOffsetDateTimeTypeAdapter
import com.zaldarix.android.api.converters.RetrofitQueryConverter
import com.zaldarix.android.api.okhttp.interceptors.AcceptInterceptor
import com.zaldarix.android.api.okhttp.interceptors.AcceptLanguageInterceptor
import com.zaldarix.android.api.okhttp.interceptors.AppInfoInterceptor
import com.zaldarix.android.api.okhttp.interceptors.AuthorizationInterceptor
import com.zaldarix.android.api.okhttp.interceptors.CompanyIdInterceptor
import com.zaldarix.android.api.okhttp.interceptors.HostInterceptor
import com.zaldarix.android.api.okhttp.interceptors.UnauthorizedInterceptor
import com.zaldarix.android.api.type.CustomType
import com.zaldarix.android.api.utils.enableTls12

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The interceptors are injected rather than created here, so their state stays the same when
 * setEnvironment replaces the OkHttpClient.
 */
class ZaldaRixApiClient(
        private val context: Context,
        private val authorizationInterceptor: AuthorizationInterceptor,
        private val companyIdInterceptor: CompanyIdInterceptor,
        private val unauthorizedInterceptor: UnauthorizedInterceptor,
        private val hostInterceptor: HostInterceptor
) {

    lateinit var okHttpClient: OkHttpClient
    lateinit var apiV1: ZaldaRixService
        private set
    lateinit var apiV2: ZaldaRixApi2
        private set
    lateinit var fileApi: FileApi
        private set
    lateinit var graphQl: ApolloClient
        private set
    lateinit var legacyApiV1: ZaldaRixAPI
        private set
    /**
     * Each URL getter below joins this value with a path constant; with PROD_HOST the V1 URL is
     * that host followed by /api/v1/.
     */
    var appBaseUrl = PROD_HOST

    init {
        // Runs the production setup so every lateinit client is assigned before the constructor
        // returns.
        setEnvironment(false)
    }

    private fun initializeApiV1Client() {
        // Gson is registered first and handles request and response bodies; query values fall to
        // the next factory, because Gson's factory supplies no string converter.
        val retrofit = Retrofit.Builder()
                .baseUrl(apiV1Url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(ZaldaRixGson.apiV1))
                .addConverterFactory(RetrofitQueryConverter.create())
                .build()
        apiV1 = retrofit.create(ZaldaRixService::class.java)
    }

    private fun initializeApiV2Client() {
        val retrofit = Retrofit.Builder()
                .baseUrl(apiV2Url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(ZaldaRixGson.apiV2))
                .addConverterFactory(RetrofitQueryConverter.create())
                .build()
        apiV2 = retrofit.create(ZaldaRixApi2::class.java)
    }

    /**
     * Unlike the two API clients, this one has no query converter, so it relies on Retrofit's
     * default string conversion.
     */
    private fun initializeFileClient() {
        val retrofit = Retrofit.Builder()
                .baseUrl(fileServerUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(ZaldaRixGson.fileApi))
                .build()
        fileApi = retrofit.create(FileApi::class.java)
    }

    /**
     * These getters are read when each client is built; clients that already exist keep their old
     * base URL even after appBaseUrl changes.
     */
    val apiV1Url: String
        get() = appBaseUrl + API_V1

    val apiV2Url: String
        get() = appBaseUrl + API_V2

    val graphQlUrl: String
        get() = appBaseUrl + GRAPHQL

    val fileServerUrl: String
        get() = appBaseUrl + FILES

    /**
     * The order matters: appBaseUrl must be set before the client builders read the URL getters,
     * and legacyApiV1 must be assigned before clearHttpClientHostOverride uses it.
     */
    fun setEnvironment(isDevelopment: Boolean) {
        appBaseUrl = if (isDevelopment) DEMO_HOST else PROD_HOST

        val builder = OkHttpClient.Builder()
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.enableTls12(context)

        // OkHttp runs application interceptors in the order they are added, so the host
        // interceptor sees each request first.
        builder.addInterceptor(hostInterceptor)

        builder.addInterceptor(authorizationInterceptor)
        builder.addInterceptor(AppInfoInterceptor(context))
        builder.addInterceptor(companyIdInterceptor)
        builder.addInterceptor(AcceptInterceptor())
        builder.addInterceptor(AcceptLanguageInterceptor())
        builder.addInterceptor(unauthorizedInterceptor)

        // Logging is added last so it records the request after the earlier interceptors have
        // changed it; the Authorization value is redacted from the log.
        if (isDevelopment) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            loggingInterceptor.redactHeader("Authorization")
            builder.addInterceptor(loggingInterceptor)
        }

        okHttpClient = builder.build()
        // Lets Espresso tests wait for in-flight requests
        val resource = OkHttpIdlingResource("API V1", okHttpClient)
        IdlingRegistry.getInstance().register(resource)

        initializeApiV1Client()
        initializeApiV2Client()
        initializeGraphQlClient()
        initializeFileClient()

        // The legacy singleton shares the same OkHttpClient; setProduction receives the inverse of
        // isDevelopment.
        ZaldaRixAPI.initialize(okHttpClient)
        legacyApiV1 = ZaldaRixAPI.getInstance().apply {
            setProduction(!isDevelopment)
        }

        // Clears any sandbox host from an earlier setDemoSandbox so the newly chosen environment
        // applies.
        clearHttpClientHostOverride()
    }

    fun authorize(authorization: Authorization) {
        authorizationInterceptor.authorization = authorization
    }

    fun setCompanyId(companyId: Int) {
        companyIdInterceptor.companyId = companyId
    }

    val isAuthorized: Boolean
        get() {
            // Both checks are needed: a token with companyId 0 still gives false.
            val hasAuth = authorizationInterceptor.authorization != Authorization.None
            val hasCompanyId = companyIdInterceptor.companyId > 0
            return hasAuth && hasCompanyId
        }

    /**
     * Stored on the interceptor, so the callback stays in place after setEnvironment rebuilds the
     * clients.
     */
    fun onAccessTokenRefreshed(callback: (accessToken: String, refreshToken: String) -> Unit) {
        authorizationInterceptor.tokenRefreshCallback = callback
    }

    fun onFailedToRefreshAccessToken(callback: (exception: Exception) -> Unit) {
        authorizationInterceptor.tokenRefreshFailedCallback = callback
    }

    fun onUnauthorizedResponseReceived(callback: (accessToken: String, refreshToken: String) -> Unit) {
        unauthorizedInterceptor.unauthorizedCodeReceived = callback
    }

    /**
     * The clients are not rebuilt here; the new host only reaches the host interceptor and the
     * legacy client, and the next setEnvironment call resets it.
     */
    fun setDemoSandbox(sandboxName: String) {
        appBaseUrl = "https://$sandboxName.7shifts.dev"
        setHttpClientHostOverride(appBaseUrl)
    }

    private fun setHttpClientHostOverride(url: String) {
        hostInterceptor.hostOverride = url
        legacyApiV1.setCustomApiUrl(url)
    }

    private fun clearHttpClientHostOverride() {
        hostInterceptor.clearHostOverride()
        legacyApiV1.clearCustomApiUrl()
    }

    private fun initializeGraphQlClient() {
        graphQl = ApolloClient.builder()
                .okHttpClient(okHttpClient)
                .serverUrl(graphQlUrl)
                .addCustomTypeAdapter(CustomType.DATETIME, GqlOffsetDateTimeTypeAdapter())
                .build()
    }

    companion object {
        const val PROD_HOST = "https://app.7shifts.com"
        const val DEMO_HOST = "https://app.7shiftsdemo.com"

        /**
         * The paths start and end with a slash while the hosts have none, so joining them gives
         * single slashes and the trailing slash Retrofit requires in a base URL.
         */
        private const val API_V1 = "/api/v1/"
        private const val API_V2 = "/api/v2/"
        private const val FILES = "/files/"
        private const val GRAPHQL = "/gql/"
    }
}

/*
 * Configures the app's shared services at process start and hands them to the Tasks module's
 * global slots. Hilt injects the clients, token store, login cache and analytics during
 * super.onCreate, so the lateinit fields are usable only after that call. Token refreshes reported
 * by the API client are written back to the authentication store, and failed refreshes go to
 * Crashlytics.
 */
package com.zaldarix.android.seventasks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.ZaldaRixOAuthClient
import com.zaldarix.android.api.providers.AccessTokenApi
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.api.utils.installTls12
import com.zaldarix.android.lib.analytics.Analytics
import com.zaldarix.android.tasks.Tasks
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.session.ITaskConfiguration
import com.zaldarix.android.tasks.session.ITaskLoginCache
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class SevenApplication : Hilt_SevenApplication() {

    @Inject
    lateinit var loginCache: ITaskLoginCache

    @Inject
    lateinit var accessTokenApi: AccessTokenApi

    @Inject
    lateinit var zaldaRixApiClient: ZaldaRixApiClient

    @Inject
    lateinit var zaldaRixOAuthClient: ZaldaRixOAuthClient

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var authenticationStore: AuthenticationStore

    override fun onCreate() {
        super.onCreate()

        val crashlytics = FirebaseCrashlytics.getInstance()
        // Runs before any client is configured, and errors from the TLS 1.2 install are passed to
        // Crashlytics.
        this.installTls12(exceptionHandler = crashlytics::recordException)

        zaldaRixOAuthClient.setEnvironment(false)
        accessTokenApi.setEnvironment(false)
        zaldaRixApiClient.setEnvironment(false)
        // Each refreshed pair overwrites both stored tokens, so the store stays in step with the
        // client.
        zaldaRixApiClient.onAccessTokenRefreshed { accessToken, refreshToken ->
            authenticationStore.setAccessToken(accessToken)
            authenticationStore.setRefreshToken(refreshToken)
        }
        // The failure is wrapped in a new Exception before it is recorded.
        zaldaRixApiClient.onFailedToRefreshAccessToken { e ->
            FirebaseCrashlytics.getInstance().recordException(Exception(e))
        }

        AndroidThreeTen.init(this)

        initializeApi()
        initializeAnalytics()
        Tasks.authStore = authenticationStore
        Tasks.loginCache = loginCache
        // Fixed flags for the Tasks module: the app bar and location picker are off, and the other
        // four options are on.
        Tasks.config = object : ITaskConfiguration {
            override val enableAppBar = false

            override val showGreeting = true

            override val enableLocationPicker = false

            override val enableMoreButton = true

            override val showLocationInTaskCountMessage = true

            override val enableStrictSession = true
        }
        Tasks.crashLogger = TasksCrashLogger()
    }

    /**
     * Updates the API client and the stored authentication together so they agree; both fields are
     * injected, so call this only after onCreate.
     */
    fun setCompanyId(companyId: Int) {
        zaldaRixApiClient.setCompanyId(companyId)
        authenticationStore.setCompanyId(companyId)
    }

    private fun initializeApi() {
        Tasks.apiClient = zaldaRixApiClient
    }

    private fun initializeAnalytics() {
        analytics.setClientKeysAndAppVersion("", 0)
        // The events client is created only after the client keys and app version are set.
        Tasks.analytics = analytics.createAnalyticsClient(ITaskAnalyticsEvents::class.java)
    }
}

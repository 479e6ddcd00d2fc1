/*
 * Holds the shared services as lateinit properties on a singleton that is set up from outside.
 * Reading any of them before it is assigned throws UninitializedPropertyAccessException.
 */
package com.zaldarix.android.tasks

import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.session.ICrashLogger
import com.zaldarix.android.tasks.session.ITaskConfiguration
import com.zaldarix.android.tasks.session.ITaskLoginCache

object Tasks {
    lateinit var loginCache: ITaskLoginCache
    lateinit var config: ITaskConfiguration
    lateinit var apiClient: ZaldaRixApiClient

    lateinit var crashLogger: ICrashLogger
    lateinit var authStore: AuthenticationStore
    lateinit var analytics: ITaskAnalyticsEvents

    /**
     * Gives true only when all six properties are assigned. TaskSession.state uses this as its
     * first step.
     */
    fun isInitialized(): Boolean =
        ::loginCache.isInitialized &&
            ::config.isInitialized &&
            ::apiClient.isInitialized &&
            ::crashLogger.isInitialized &&
            ::authStore.isInitialized &&
            ::analytics.isInitialized
}

/*
 * Hilt module for activity scope that binds the hosting activity as the main view. It also hands
 * out the auth store, API client, configuration, crash logger and analytics held on Tasks, so
 * every injected class receives those same shared instances rather than new ones.
 */
package com.zaldarix.android.tasks

import android.app.Activity

import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents
import com.zaldarix.android.tasks.session.ICrashLogger
import com.zaldarix.android.tasks.session.ITaskConfiguration

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@InstallIn(ActivityComponent::class)
@Module
object ActivityProvideModule {
    @Provides
    fun provideMainActivity(view: Activity): ITasksMainView {
        // Fails with ClassCastException if the activity does not implement ITasksMainView.
        return view as ITasksMainView
    }

    @Provides
    fun provideAuthenticationStore(): AuthenticationStore {
        return Tasks.authStore
    }

    @Provides
    fun provideApiClient(): ZaldaRixApiClient {
        return Tasks.apiClient
    }

    @Provides
    fun provideTaskConfiguration(): ITaskConfiguration {
        return Tasks.config
    }

    @Provides
    fun provideCrashLogger(): ICrashLogger {
        return Tasks.crashLogger
    }

    @Provides
    fun provideTaskAnalyticsClient(): ITaskAnalyticsEvents {
        return Tasks.analytics
    }
}

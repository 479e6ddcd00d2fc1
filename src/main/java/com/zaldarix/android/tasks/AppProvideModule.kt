/*
 * Provides the login cache held on Tasks as ITaskLoginCache.
 */
package com.zaldarix.android.tasks

import com.zaldarix.android.tasks.session.ITaskLoginCache

import dagger.Provides

object AppProvideModule {
    @Provides
    fun provideLoginCache(): ITaskLoginCache {
        return Tasks.loginCache
    }
}

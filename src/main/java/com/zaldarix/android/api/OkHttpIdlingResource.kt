/*
 * Lets Espresso wait for OkHttp. The resource is idle while the client's dispatcher has no running
 * calls, and it signals Espresso when the dispatcher becomes idle.
 */
package com.zaldarix.android.api

import androidx.test.espresso.IdlingResource
import okhttp3.OkHttpClient

class OkHttpIdlingResource(
    private val name: String,
    private val client: OkHttpClient
) : IdlingResource {

    private var callback: IdlingResource.ResourceCallback? = null

    init {
        // Tell Espresso when the dispatcher runs out of calls
        client.dispatcher.idleCallback = Runnable { callback?.onTransitionToIdle() }
    }

    override fun getName(): String = name

    override fun isIdleNow(): Boolean {
        return client.dispatcher.runningCallsCount() == 0
    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) {
        this.callback = callback
    }
}

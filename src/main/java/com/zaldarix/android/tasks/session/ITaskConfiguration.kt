/*
 * Declares read-only Boolean flags that an implementation supplies to turn individual task
 * features on or off.
 */
package com.zaldarix.android.tasks.session

@JvmSuppressWildcards
interface ITaskConfiguration {
    val enableLocationPicker: Boolean
    val showLocationInTaskCountMessage: Boolean
    val showGreeting: Boolean
    val enableAppBar: Boolean
    val enableMoreButton: Boolean
    val enableStrictSession: Boolean
}

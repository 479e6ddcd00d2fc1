/*
 * Declares a single hook that takes exceptions to be reported.
 */
package com.zaldarix.android.tasks.session

@JvmSuppressWildcards
interface ICrashLogger {
    fun logException(e: Exception)
}

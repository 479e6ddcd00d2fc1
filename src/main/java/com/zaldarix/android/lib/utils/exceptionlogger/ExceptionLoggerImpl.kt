/*
 * Records a caught throwable as a non-fatal through the default Crashlytics instance, without
 * rethrowing it.
 */
package com.zaldarix.android.lib.utils.exceptionlogger

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends unexpected exceptions to the same Crashlytics report as the app's.
 */
class ExceptionLoggerImpl {
    fun logException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}

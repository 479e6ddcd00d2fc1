/*
 * Routes exceptions reported by the Tasks module to Crashlytics, recording each one without
 * rethrowing.
 */
package com.zaldarix.android.seventasks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zaldarix.android.tasks.session.ICrashLogger

class TasksCrashLogger: ICrashLogger {
    override fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

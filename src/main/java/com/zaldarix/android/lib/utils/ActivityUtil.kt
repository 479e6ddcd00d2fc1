/*
 * Launches activities so that a missing handler shows an alert instead of throwing. launchWebUrl
 * builds an ACTION_VIEW intent for a URL and goes through the same check.
 */
package com.zaldarix.android.lib.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Starts the intent, or tells the user with an alert when no installed app can handle it.
 */
fun startCheckedActivity(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(R.string.no_activity_alert)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

fun Context.launchWebUrl(url: String) {
    startCheckedActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

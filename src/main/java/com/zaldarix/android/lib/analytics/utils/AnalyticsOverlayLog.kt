/*
 * Shows analytics events as dismissable rows in an on-screen log list, and each row opens a dialog
 * with that event's details. show inflates a row into logList, wires its detail and close buttons,
 * then schedules its removal after eight seconds. The scheduling runs on a background executor,
 * which posts the removal back to the list. The detail dialogs are overlay windows whose type
 * depends on the API level.
 */
package com.zaldarix.android.lib.analytics.utils

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import com.zaldarix.android.lib.databinding.ViewAnalyticsLogMessageBinding
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class AnalyticsOverlayLog(
    private val context: Context
) {

    private var logList: LinearLayout? = null
    private val scheduleExecutor = Executors.newScheduledThreadPool(2)
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun isEnabled() = (logList != null)

    fun show(eventName: String, eventDetails: String) {
        // Without a log list there is nowhere to add rows, so the user gets a toast instead.
        if (!isEnabled()) {
            Toast.makeText(
                context,
                "Cannot show Analytics Log. Enable Analytics Logging.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // logList is passed as the parent only for layout params; attachToParent is false, and
        // addView below attaches the row.
        val binding = ViewAnalyticsLogMessageBinding.inflate(
            LayoutInflater.from(context),
            logList,
            false
        )
        binding.analyticsText.text = eventName
        binding.analyticsAction.setOnClickListener {
            val builder = AlertDialog.Builder(
                context,
                android.R.style.ThemeOverlay_Material_Light
            )
                .setTitle(eventName)
                .setMessage(eventDetails)
                .setPositiveButton("Ok", null)
            showAsSystemDialog(builder)
        }
        binding.analyticsCloseButton.setOnClickListener {
            logList?.removeView(binding.root)
        }

        logList?.addView(binding.root)

        val hideMessageRunnable = Runnable {
            logList?.post {
                logList?.removeView(binding.root)
            }
        }
        // The executor thread must not touch views, so the runnable posts the removal to logList's
        // UI thread instead of removing the row directly.
        scheduleExecutor.schedule(hideMessageRunnable, 8, TimeUnit.SECONDS)
    }

    private fun showAsSystemDialog(builder: AlertDialog.Builder) {
        val alertDialog = builder.create()
        alertDialog.window?.let { window ->
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Dims the content behind the dialog to 30% so the details stand out.
            attributes.flags += WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes.dimAmount = 0.3F
            window.attributes = attributes
            // An overlay window type lets the dialog appear over other windows; showing it needs
            // the overlay permission.
            window.setType(getOverlayWindowType())

            alertDialog.show()
        }
    }

    /**
     * TYPE_APPLICATION_OVERLAY exists only from API 26 (O); older versions fall back to
     * TYPE_SYSTEM_ALERT.
     */
    private fun getOverlayWindowType(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
    }
}

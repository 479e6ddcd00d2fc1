/*
 * Hosts the login navigation screens. It inflates the layout, locks portrait orientation when the
 * resource flag is set, and warns when it is opened through a sandbox-scheme link. It also
 * switches the status bar style each time the navigation destination changes. restart relaunches
 * the activity as the only one in a fresh task.
 */
package com.zaldarix.android.seventasks.main

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.tasks.utils.drawContentBehindSystemUi
import com.zaldarix.android.tasks.utils.drawContentBehindSystemUiWithLightStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TasksAuthActivity : Hilt_TasksAuthActivity() {

    /**
     * This is lazy because the NavHostFragment can only be found after setContentView inflates the
     * layout, so navController must not be read before that.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
    }

    private val navController
        get() = navHostFragment.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // Lock orientation if enabled
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }

        // Only the URI scheme is checked, and the toast is the only effect; the activity still
        // carries on with its setup.
        intent?.data?.scheme?.let { if (it == "seventasks-sandbox") showSandboxProductionErrorToast() }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.shouldShowWhiteStatusBar) {
                // Light status bar icons need API 23, so older versions instead draw behind a grey
                // status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.drawContentBehindSystemUiWithLightStatusBar()
                } else {
                    // Fall back to a grey status bar background
                    window.drawContentBehindSystemUi()
                    window.statusBarColor = ContextCompat.getColor(this, R.color.grey_400)
                }
            } else {
                window.drawContentBehindSystemUi()
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    fun restart() {
        finish()
        val intent = Intent(this, TasksAuthActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so the new
        // instance starts alone.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun showSandboxProductionErrorToast() {
        Toast.makeText(this, R.string.sandbox_link_prod_error, Toast.LENGTH_LONG).show()
    }

    /**
     * Destinations are matched by id, so only the two login destinations listed in
     * whiteStatusBarFragments get the light style.
     */
    private val NavDestination.shouldShowWhiteStatusBar: Boolean
        get() = whiteStatusBarFragments.contains(id)

    private val whiteStatusBarFragments = setOf(
        R.id.loginWebFragment,
        R.id.loginLocationsFragment,
    )
}

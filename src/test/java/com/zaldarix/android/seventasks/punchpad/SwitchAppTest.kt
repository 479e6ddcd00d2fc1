/*
 * The punch pad's switch-app button shows a download label and opens the punch app's store listing
 * while that app isn't installed. After `installApp` and a trip through the background, it shows
 * the open label and launches the app instead. Unlike the other tests, the activity is built with
 * a controller kept in hand so its lifecycle can be driven.
 */
package com.zaldarix.android.seventasks.punchpad

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.main.TasksAuthActivity
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.installApp
import com.zaldarix.android.testing.logIn
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(BackendTestRunner::class)
class SwitchAppTest {

    @Test
    fun `the punch pad offers the punch app's listing, and opens the app once installed`() {
        // Keeping the controller lets the test move the activity through stop and restart later.
        val controller = Robolectric.buildActivity(TasksAuthActivity::class.java).setup()
        val auth = controller.get()
        auth.logIn("alice@harbor.example", "alice-pass")
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        val button = auth.findViewById<TextView>(R.id.punch_pad_switch_app_button)
        // Before installation the label offers the download.
        assertEquals(auth.getString(R.string.download_7punches), button.text.toString())
        button.performClick()
        assertEquals("market://details?id=com.zaldarix.android.sevenpunches", shadowOf(auth).nextStartedActivity.dataString)
        installApp("com.zaldarix.android.sevenpunches")
        // The new label is asserted only after this stop-and-resume cycle, which gives the screen
        // a chance to check the installed packages again.
        controller.pause().stop().restart().start().resume()
        assertEquals(auth.getString(R.string.open_7punches), button.text.toString())
        // Now the click starts the punch app's `Main` component instead of the listing.
        button.performClick()
        assertEquals(ComponentName("com.zaldarix.android.sevenpunches", "com.zaldarix.android.sevenpunches.Main"),
            shadowOf(auth).nextStartedActivity.component)
    }
}

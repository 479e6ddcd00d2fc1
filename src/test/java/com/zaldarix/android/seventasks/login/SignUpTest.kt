/*
 * Checks the sign-up button in two states. While the main app's package is absent, the button
 * opens its store listing with an ACTION_VIEW intent. Once `installApp` has registered the
 * package, it launches that app's `Main` component. No restart happens between the two clicks, so
 * each click reflects the packages installed at that moment.
 */
package com.zaldarix.android.seventasks.login

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.installApp
import com.zaldarix.android.testing.launchApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(BackendTestRunner::class)
class SignUpTest {

    @Test
    fun `sign up opens the store listing of the main app, or the app once installed`() {
        val auth = launchApp()
        auth.findViewById<View>(R.id.signup_button).performClick()
        val listing = shadowOf(auth).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, listing.action)
        assertEquals("market://details?id=com.zaldarix.android", listing.dataString)
        // Registers the package so the next click finds it and starts the app instead of the
        // listing.
        installApp("com.zaldarix.android")
        auth.findViewById<View>(R.id.signup_button).performClick()
        assertEquals(ComponentName("com.zaldarix.android", "com.zaldarix.android.Main"), shadowOf(auth).nextStartedActivity.component)
    }
}

/*
 * Enters an employee id that the backend does not know on the punch pad. It checks that the app
 * looks the id up for the current location, shows the incorrect-id toast, and starts no other
 * activity.
 */
package com.zaldarix.android.seventasks.punchpad

import android.view.View
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.logIn
import com.zaldarix.android.testing.punchIn
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(BackendTestRunner::class)
class PunchPadFragmentTest {

    @Test
    fun `an unknown employee id shows the error toast and stays on the punch pad`() {
        val auth = launchApp()
        auth.logIn("alice@harbor.example", "alice-pass")
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        auth.punchIn("9999")
        // The toast appears only after the lookup answer arrives, so the test polls for it.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(auth.getString(R.string.punch_id_incorrect_value_error_desc), ShadowToast.getTextOfLatestToast())
        // The lookup carries the entered id and location 10, the location this account's punch pad
        // is on.
        assert("GET /api/v1/users/get_by_employee_id?employee_id=9999&location_id=10" in backend.requests())
        // `nextStartedActivity` is null when nothing was started, so the user stays on the punch
        // pad.
        assertEquals(null, shadowOf(auth).nextStartedActivity)
    }
}

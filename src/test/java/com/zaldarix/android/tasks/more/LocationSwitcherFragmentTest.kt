/*
 * Drives the location switcher end to end against the test backend. It logs in through the punch
 * pad on the first location row, punches in, opens the More page and taps the change-location row.
 * The switcher's recycler lists two locations. Tapping the second one must store it in the
 * session, finish the activity, and send fresh users, departments and roles requests. Department 3
 * is renamed in the backend data before the tap, so the final cache check proves the departments
 * were reloaded rather than kept from login.
 */
package com.zaldarix.android.tasks.more

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zaldarix.android.seventasks.SevenApplication
import com.zaldarix.android.tasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.currentPage
import com.zaldarix.android.testing.logInToPunchPad
import com.zaldarix.android.testing.openMorePage
import com.zaldarix.android.testing.punchInForTasks
import com.zaldarix.android.testing.startTasks
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(BackendTestRunner::class)
class LocationSwitcherFragmentTest {

    @Test
    fun `picking another location stores it, refreshes the cache and returns to the punch pad`() {
        // locationRow = 0 picks the first location at login, so tapping the row at position 1
        // below is a real change, to the location with id 11.
        val activity = startTasks(logInToPunchPad("carol@harbor.example", "carol-pass", locationRow = 0).punchInForTasks("4205"))
        activity.openMorePage().findViewById<android.view.View>(R.id.more_page_change_location_row).performClick()
        waitUntil { activity.currentPage == R.id.location_switcher_fragment }
        val rows = activity.findViewById<RecyclerView>(R.id.row_items)
        // Waiting for the holder at position 1 means both rows are bound before their texts are
        // read and before the holder is dereferenced with !! for the click.
        waitUntil { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("12 Harbor Street", "80 Pier Avenue"), rows.visibleTexts())

        TestBackend.backend.data().getAsJsonArray("departments").map { it as JsonObject }
            .first { it["id"].asInt == 3 }.addProperty("name", "Terrace")
        // Requests logged up to now belong to login and punch-in. Only requests after this count
        // are treated as the refresh, so earlier traffic cannot satisfy the check.
        val before = TestBackend.backend.requests().size
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { activity.isFinishing }

        assertEquals(11, activity.session.location().id)
        // Query strings are cut off, so the check matches method and path whatever parameters the
        // refresh sends.
        val refreshed = TestBackend.backend.requests().drop(before).map { it.substringBefore('?') }
        assertTrue(refreshed.toString(), refreshed.containsAll(listOf("GET /api/v1/users", "GET /api/v1/departments", "GET /api/v1/roles")))
        val loginCache = (RuntimeEnvironment.getApplication() as SevenApplication).loginCache
        // Passes only if the login cache was refilled from the backend after the switch, because
        // the new name exists nowhere else.
        assertEquals("Terrace", loginCache.getDepartment(3).name)
    }
}

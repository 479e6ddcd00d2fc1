/*
 * An account with two locations in one company is shown a location picker after login. Picking the
 * second row must lead to the punch pad for that location and store the choice through
 * `TaskSessionLocalSource`. A users request to the backend must also follow.
 */
package com.zaldarix.android.seventasks.pickers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.tasks.session.TaskSessionLocalSource
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.logIn
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(BackendTestRunner::class)
class LocationPickerFragmentTest {

    @Test
    fun `a user of two locations picks one and reaches its punch pad`() {
        val auth = launchApp()
        auth.logIn("carol@harbor.example", "carol-pass")
        // Waits until the second row has a view holder, meaning both locations are loaded and laid
        // out.
        waitUntil { auth.findViewById<RecyclerView>(R.id.row_items)?.findViewHolderForAdapterPosition(1) != null }
        val rows = auth.findViewById<RecyclerView>(R.id.row_items)
        assertEquals(listOf("12 Harbor Street", "80 Pier Avenue"), rows.visibleTexts())
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        assertEquals("80 Pier Avenue", auth.findViewById<TextView>(R.id.punch_pad_location_name).text.toString())
        // A new `TaskSessionLocalSource` over the application context reads what the pick stored,
        // so the choice is persisted beyond the in-memory screens. 11 is the id of the picked
        // location.
        assertEquals(11, TaskSessionLocalSource(RuntimeEnvironment.getApplication()).location?.id)
        // Only the path prefix is matched, so the query string of the users request is left open.
        assert(backend.requests().any { it.startsWith("GET /api/v1/users") })
    }
}

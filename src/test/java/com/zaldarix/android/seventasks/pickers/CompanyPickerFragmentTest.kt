/*
 * An account belonging to two companies is shown a company picker after login. Choosing the second
 * row opens that company's punch pad. The test checks both the location name shown and the
 * settings request made with that company's id.
 */
package com.zaldarix.android.seventasks.pickers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.logIn
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class CompanyPickerFragmentTest {

    @Test
    fun `a user of two companies picks one and reaches its punch pad`() {
        val auth = launchApp()
        auth.logIn("bob@multi.example", "bob-pass")
        // Waits until the second row has a view holder, meaning the list has loaded and laid out
        // both companies.
        waitUntil { auth.findViewById<RecyclerView>(R.id.row_items)?.findViewHolderForAdapterPosition(1) != null }
        val rows = auth.findViewById<RecyclerView>(R.id.row_items)
        // Rows are shown in this order, so position 1 is the second company.
        assertEquals(listOf("Harbor Cafe", "Maple Bakery"), rows.visibleTexts())
        // The `!!` holds because the wait above ensured that this view holder exists.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        assertEquals("5 Maple Road", auth.findViewById<TextView>(R.id.punch_pad_location_name).text.toString())
        // The settings request uses the chosen company's id, 200, unlike 100 for the
        // single-company account.
        assert("GET /api/v2/task_management_settings/200" in backend.requests())
    }
}

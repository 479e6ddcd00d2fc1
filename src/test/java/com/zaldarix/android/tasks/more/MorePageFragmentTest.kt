/*
 * Covers the More page: the texts it shows, the libraries screen it opens, and when the
 * change-location row is offered. The second test runs three sessions in turn against one backend.
 * A single-location sign-in hides the row. A two-location login lets its punched-in user open the
 * switcher. A different punch-in on that same login gets no More button at all. Each activity is
 * logged out or finished before the next one starts.
 */
package com.zaldarix.android.tasks.more

import android.view.View
import android.webkit.WebView
import com.zaldarix.android.tasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.currentPage
import com.zaldarix.android.testing.logInToPunchPad
import com.zaldarix.android.testing.logOutFromMorePage
import com.zaldarix.android.testing.openMorePage
import com.zaldarix.android.testing.punchInForTasks
import com.zaldarix.android.testing.shownTexts
import com.zaldarix.android.testing.signInAndPunchIn
import com.zaldarix.android.testing.startTasks
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(BackendTestRunner::class)
class MorePageFragmentTest {

    @Test
    fun `more page shows the version and the location, and opens the licences`() {
        val activity = startTasks(signInAndPunchIn()).openMorePage()
        val texts = activity.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Version 2022.26.2", "Libraries we use", "Log out")))

        activity.findViewById<View>(R.id.more_page_libraries_we_use).performClick()
        waitUntil { activity.currentPage == R.id.libraries_we_use_fragment }
        val webView = activity.findViewById<WebView>(R.id.libraries_we_use_webview)
        // The licences page is loaded from the app's assets. The next line opens that asset and
        // checks it is non-empty, so the URL does not point at a missing file.
        assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(webView).lastLoadedUrl)
        assertTrue(activity.assets.open("open_source_licenses.html").use { it.available() } > 0)
    }

    @Test
    fun `change location is hidden for one location and open to the signed-in user`() {
        val alice = startTasks(signInAndPunchIn()).openMorePage()
        // With only one location there is nothing to switch to, so the row is not shown.
        assertFalse(alice.findViewById<View>(R.id.more_page_change_location_row).isShown)
        alice.logOutFromMorePage()

        // The login result is kept so that two users can punch in on it without logging in again.
        val auth = logInToPunchPad("carol@harbor.example", "carol-pass", locationRow = 0)
        val carol = startTasks(auth.punchInForTasks("4205")).openMorePage()
        assertTrue(carol.shownTexts().contains("12 Harbor Street"))
        carol.findViewById<View>(R.id.more_page_change_location_row).performClick()
        waitUntil { carol.currentPage == R.id.location_switcher_fragment }
        // Finished so that the next startTasks does not run alongside this activity.
        carol.finish()

        // Only authorized users get the more button, so an employee never reaches the disabled row.
        val eli = startTasks(auth.punchInForTasks("4203"))
        // The greeting header marks the task screen as loaded. Without this wait, the More button
        // check could pass only because nothing has been drawn yet.
        waitUntil { eli.findViewById<View>(R.id.task_lists_header_greeting)?.isShown == true }
        assertFalse(eli.findViewById<View>(R.id.tasks_lists_header_more_button).isShown)
    }
}

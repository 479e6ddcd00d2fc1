/*
 * Checks where analytics events are sent. Before any session they go to the unauthenticated
 * endpoint. After sign-in and punch-in they go to the authenticated one, with the account email
 * and page metadata. Events are read back from the backend's analytics log by name.
 */
package com.zaldarix.android.tasks.analytics

import com.google.gson.JsonObject
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.Tasks
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.signInAndPunchIn
import com.zaldarix.android.testing.startTasks
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(BackendTestRunner::class)
class TaskAnalyticsTest {

    /**
     * Returns the first logged event with that name, or null while none has arrived, which lets
     * `waitUntil` poll on it.
     */
    private fun event(name: String): JsonObject? =
        TestBackend.backend.analyticsEvents().firstOrNull { it["event_name"].asString == name }

    @Test
    @Config(qualifiers = "h1600dp")
    fun `events reach analytics_unauth before login and analytics with a session`() {
        // Fired directly through `Tasks.analytics` before any login, so no session exists yet.
        Tasks.analytics.clickedViewTaskDetails()
        waitUntil { event("clicked_view_task_details") != null }
        assertEquals("analytics_unauth", event("clicked_view_task_details")!!["endpoint"].asString)

        val activity = startTasks(signInAndPunchIn())
        activity.openList("Opening checklist")
        waitUntil { event("clicked_view_task_list") != null }
        val opened = event("clicked_view_task_list")!!
        // With a session, the event carries the signed-in account's email.
        assertEquals(listOf("analytics", "alice@harbor.example"), listOf(opened["endpoint"].asString, opened["email"].asString))
        val metadata = opened.getAsJsonObject("metadata")
        // Metadata values are compared as strings, so the tagged-employees flag reads as "true".
        assertEquals(listOf("tasks_overview", "daily", "true"),
            listOf("page_name", "list_type", "tagged_employees").map { metadata[it].asString })
    }
}

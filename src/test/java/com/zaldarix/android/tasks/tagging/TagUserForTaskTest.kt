/*
 * Checks changing a task's tag from two entry points. On a phone, the task menu opens a bottom
 * sheet. On a tablet (the sw600dp qualifier), the task details header opens a dialog. Both list an
 * Unassigned row, then role headers, each followed by the scheduled coworkers with their shift
 * times. Picking a coworker replaces the stored tag of task 102 with a DELETE and then a POST to
 * the task tags endpoint. Picking Unassigned leaves the task with no tags at all.
 */
package com.zaldarix.android.tasks.tagging

import android.view.View
import com.zaldarix.android.tasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.allRowTexts
import com.zaldarix.android.testing.chooseTaskMenuItem
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.openTaskScreens
import com.zaldarix.android.testing.rowWith
import com.zaldarix.android.testing.taskRow
import com.zaldarix.android.testing.shownPage
import com.zaldarix.android.testing.storedTask
import com.zaldarix.android.testing.tagDialogList
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(BackendTestRunner::class)
class TagUserForTaskTest {

    @Test
    fun `on a phone the bottom sheet replaces the tag with a scheduled coworker`() {
        val activity = openTaskScreens()
        activity.openList("Opening checklist")
        activity.chooseTaskMenuItem("Check the fridge temperature", "Change tag")
        val list = tagDialogList()
        // Rows with one text are Unassigned or role headers; rows with two texts are a coworker
        // and that coworker's shift time, in display order.
        assertEquals(listOf(listOf("Unassigned"), listOf("Cook | Kitchen"), listOf("Eli Ebert", "6:00 AM to 2:00 PM"),
            listOf("Server | Front of House"), listOf("Mia Moreau", "8:00 AM to 4:00 PM"),
            listOf("Host | Front of House"), listOf("Nora Nash", "12:00 PM to Close")), list.allRowTexts())
        // The first visible text in the dialog window is its title.
        assertEquals("Change tag", ShadowDialog.getLatestDialog().window!!.decorView.visibleTexts().first())
        // Exactly one child fragment, and it is the bottom sheet, so the phone layout never shows
        // the dialog variant.
        assertTrue(activity.shownPage().childFragmentManager.fragments.single() is TagUserForTaskBottomSheet)

        list.rowWith("Nora Nash").performClick()
        // Waits until the backend's task 102 holds exactly one tag, for user 1004, the coworker
        // just picked.
        waitUntil { storedTask(102).getAsJsonArray("tags").map { it.asJsonObject["user_id"].asInt } == listOf(1004) }
        val tagCalls = TestBackend.backend.requests().filter { "task_tags" in it }
        // The old tag is deleted before the new one is posted, and the assertion fixes that order.
        assertEquals(listOf("DELETE /api/v2/task_management/task_tags", "POST /api/v2/task_management/task_tags"), tagCalls)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        // After the sheet closes, the list must show a task row bearing the picked coworker's
        // name.
        activity.taskRow("Nora Nash")
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun `on a tablet the dialog from the task details removes the tag with unassigned`() {
        val activity = openTaskScreens()
        activity.openList("Opening checklist")
        activity.taskRow("Check the fridge temperature")
            .findViewById<View>(R.id.task_action_touch_target).performClick()
        // Before the change, the details header shows the existing tag, the same coworker listed
        // first under Cook in the phone test.
        waitUntil { activity.findViewById<View>(R.id.task_details_header_tag_name)?.visibleTexts() == listOf("Eli Ebert") }
        activity.findViewById<View>(R.id.task_details_header_tag_touch_target).performClick()
        val list = tagDialogList()
        // On sw600dp the child fragment is the dialog class instead of the bottom sheet.
        assertTrue(activity.shownPage().childFragmentManager.fragments.single() is TagUserForTaskDialog)
        list.rowWith("Unassigned").performClick()
        // Unassigned empties the tags array rather than posting a replacement.
        waitUntil { storedTask(102).getAsJsonArray("tags").isEmpty }
        // With no tag, the header falls back to the prompt text.
        waitUntil { activity.findViewById<View>(R.id.task_details_header_tag_name).visibleTexts() == listOf("Tag employee") }
    }
}

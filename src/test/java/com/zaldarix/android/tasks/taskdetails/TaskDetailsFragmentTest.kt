/*
 * Opens the details of one open checkmark task and checks the header, the body, and completion
 * from the action button. The description is given Markdown bold plus eight extra lines before the
 * screens load. The content therefore renders with a StrongEmphasisSpan and grows long enough to
 * show the read-more control. Completing changes the button text at once and then posts
 * complete_task for list 2. Once the backend answers, an activity entry appears, the task records
 * the completing user, and the header colour turns from eggplant to mint.
 */
package com.zaldarix.android.tasks.taskdetails

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaldarix.android.tasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.openTaskDetails
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.openTaskScreens
import com.zaldarix.android.testing.storedTask
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class TaskDetailsFragmentTest {

    @Test
    fun `task details show the task and complete it with the action button`() {
        // Set before openTaskScreens so the first fetch already carries the long Markdown
        // description.
        storedTask(201).addProperty("description", "Use the **orange** degreaser.\n" + (1..8).joinToString("\n") { "Step $it" })
        val activity = openTaskScreens()
        activity.openList("Weekly deep clean")
        activity.openTaskDetails("Degrease the hood")
        val header = activity.findViewById<View>(R.id.task_details_header_layout)
        val details = activity.findViewById<View>(R.id.task_details_swipe_refresh)
        // A lambda rather than a value, so the colour is read again after completion instead of
        // being captured once.
        val headerColor = { (header.background as ColorDrawable).color }
        assertEquals(ContextCompat.getColor(activity, R.color.eggplant_400), headerColor())
        // Header texts for an untagged, uncompleted task: the title, the tag prompt and its hint
        // line.
        assertEquals(listOf("Degrease the hood", "Tag employee", "Tag someone on shift to complete this task"), header.visibleTexts())
        assertTrue(details.visibleTexts().containsAll(listOf("Complete task", "Weekly deep clean", "Weekly task", "Nobody has completed this task yet.")))
        val content = activity.findViewById<TextView>(R.id.task_details_content).text as Spanned
        // single() fails if the Markdown produced no bold span or more than one.
        val bold = content.getSpans(0, content.length, StrongEmphasisSpan::class.java).single()
        assertEquals("orange", content.substring(content.getSpanStart(bold), content.getSpanEnd(bold)))
        waitUntil { activity.findViewById<View>(R.id.task_details_read_more).isShown }
        activity.findViewById<View>(R.id.task_details_read_more).performClick()
        // After read-more, the line cap is Int.MAX_VALUE, so the whole description shows.
        assertEquals(Int.MAX_VALUE, activity.findViewById<TextView>(R.id.task_details_content).maxLines)

        activity.findViewById<View>(R.id.task_details_action_button).performClick()
        // The button shows the checked-off task at once, before the server answers.
        assertEquals(listOf("Task completed"), activity.findViewById<View>(R.id.task_details_action_button).visibleTexts())
        waitUntil { activity.findViewById<View>(R.id.task_activity_entry).isShown }
        // The backend records user 1002 as the completer, the user the details text names as
        // "(you)".
        assertEquals(1002, storedTask(201)["completed_by_user_id"].asInt)
        assertTrue(TestBackend.backend.requests().any { it.startsWith("POST /api/v2/task_lists/2/complete_task") })
        assertTrue(details.visibleTexts().containsAll(listOf("Task completed", "Mia Moreau (you) completed this task")))
        // The header background switches from the open colour checked above to the completed
        // colour.
        assertEquals(ContextCompat.getColor(activity, R.color.mint_500), headerColor())
    }
}

package com.zaldarix.android.tasks.taskdetails

import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.zaldarix.android.tasks.R
import io.noties.markwon.core.spans.StrongEmphasisSpan
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.openTaskDetails
import com.zaldarix.android.testing.startTaskScreens
import com.zaldarix.android.testing.storedTask
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class TaskDetailsFragmentTest {

    @Test
    fun `task details show the task and complete it with the action button`() {
        storedTask(201).addProperty("description", "Use the **orange** degreaser.\n" + (1..8).joinToString("\n") { "Step $it" })
        val activity = startTaskScreens()
        activity.openList("Weekly deep clean")
        activity.openTaskDetails("Degrease the hood")
        val details = activity.findViewById<View>(R.id.task_details_swipe_refresh)
        println("DETAILS " + activity.findViewById<View>(android.R.id.content).visibleTexts())
        val content = activity.findViewById<TextView>(R.id.task_details_content)
        val bold = (content.text as Spanned).let { text -> text.getSpans(0, text.length, StrongEmphasisSpan::class.java).single().let { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() } }
        assertEquals("orange", bold)
        waitUntil { activity.findViewById<View>(R.id.task_details_read_more).isShown }
        activity.findViewById<View>(R.id.task_details_read_more).performClick()
        assertEquals(Int.MAX_VALUE, content.maxLines)
        assertTrue(details.visibleTexts().containsAll(listOf("Complete task", "Weekly task", "Weekly deep clean", "Nobody has completed this task yet.")))
        assertTrue(activity.findViewById<View>(R.id.task_details_header_layout).visibleTexts().containsAll(listOf("Degrease the hood", "Tag employee")))

        activity.findViewById<View>(R.id.task_details_action_button).performClick()
        waitUntil { storedTask(201).has("completed_by_user_id") && activity.findViewById<View>(R.id.task_activity_entry).isShown }
        println("DETAILS2 " + activity.findViewById<View>(android.R.id.content).visibleTexts())
        assertEquals(1002, storedTask(201)["completed_by_user_id"].asInt)
        assertTrue(TestBackend.backend.requests().any { it.startsWith("POST /api/v2/task_lists/2/complete_task") })
        assertTrue(details.visibleTexts().containsAll(listOf("Task completed", "Mia Moreau (you) completed this task")))
    }
}

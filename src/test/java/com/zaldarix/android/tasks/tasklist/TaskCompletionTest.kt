/*
 * Exercises checking and unchecking tasks on the task list screen against the test backend. The
 * h1600dp qualifier gives a tall screen so every row of a list fits. Private helpers open a list
 * with completed tasks shown, tap a row's check target, and read a row's completion text only when
 * its box is checked. Tests cover a plain checkmark task, value tasks completed through an input
 * dialog, two rejected completions, and clearing a completed task after confirmation. Each test
 * waits first on the backend's stored task and then on the row, because the row redraws only after
 * the server answers.
 */
package com.zaldarix.android.tasks.tasklist

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.TasksMainActivity
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.openTaskScreens
import com.zaldarix.android.testing.storedTask
import com.zaldarix.android.testing.taskRow
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import com.zaldarix.android.testing.waitWithClockUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(BackendTestRunner::class)
@Config(qualifiers = "h1600dp")
class TaskCompletionTest {

    /**
     * Opens the list and turns on the completed-tasks toggle, so finished rows stay in the list.
     * The one-second idle lets the list redraw before callers look up rows.
     */
    private fun TasksMainActivity.openWithCompleted(list: String) {
        openList(list)
        findViewById<SwitchMaterial>(R.id.task_list_tasks_show_completed_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * What the tap does depends on the task: a checkmark task completes at once, a value task
     * opens an input dialog, and a completed task opens a clear confirmation.
     */
    private fun TasksMainActivity.tap(task: String) = taskRow(task).findViewById<View>(R.id.task_check_touch_target).performClick()

    /**
     * Returns null unless the row's checkbox is checked and the completion text is shown, so a
     * leftover text on an unchecked row never counts. The two-second idle first runs pending
     * main-looper work.
     */
    private fun TasksMainActivity.completedText(task: String): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val row = taskRow(task)
        return row.findViewById<TextView>(R.id.task_completed_text).takeIf { row.findViewById<AppCompatCheckBox>(R.id.task_check).isChecked && it.isShown }?.text?.toString()
    }

    @Test
    fun `checking a checkmark task completes it on the stand-in and shows the row done`() {
        val activity = openTaskScreens()
        activity.openWithCompleted("Weekly deep clean")
        activity.tap("Degrease the hood")
        waitUntil { storedTask(201).has("completed_by_user_id") }
        assertEquals(1002, storedTask(201)["completed_by_user_id"].asInt)
        assertTrue("POST /api/v2/task_lists/2/complete_task" in TestBackend.backend.requests())
        // Only the prefix is checked, because the date after "on" depends on the clock.
        waitUntil { activity.completedText("Degrease the hood")?.startsWith("Completed by Mia Moreau on ") == true }
    }

    /**
     * One case of the value-task table: task title, backend id, input hint, unit label, typed
     * value, and the text the row shows afterwards.
     */
    private data class Entry(val task: String, val id: Int, val hint: String, val unit: String, val value: String, val shown: String)

    @Test
    fun `integer, decimal and temperature tasks are completed with the value typed in the input dialog`() {
        val activity = openTaskScreens()
        activity.openWithCompleted("Opening checklist")
        /**
         * Covers a temperature, a plain number with an empty unit label, and a decimal with a
         * unit.
         */
        for ((task, id, hint, unit, value, shown) in listOf(
            Entry("Check the fridge temperature", 102, "Add temperature", "Celsius", "3.5", "3.5 °C"),
            Entry("Count the register float", 104, "Add number", "", "250", "250"),
            Entry("Weigh the flour stock", 105, "Add number", "kg", "12.5", "12.5 kg"))) {
            activity.tap(task)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val input = dialog.findViewById<EditText>(R.id.task_input)!!
            assertEquals(listOf(hint, unit), listOf(input.hint.toString(), dialog.findViewById<TextView>(R.id.task_input_unit)!!.text.toString()))
            // Whitespace alone counts as empty, so the positive button stays disabled.
            input.setText("  ")
            assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled)
            input.setText(value)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { storedTask(id).has("completion_value") }
            // The backend stores exactly the string typed, not a reformatted number.
            assertEquals(value, storedTask(id)["completion_value"].asString)
            waitUntil { activity.completedText(task) != null }
            // The row adds the unit to the value, e.g. 3.5 becomes "3.5 °C". An empty unit leaves
            // "250" bare.
            assertEquals(shown, activity.taskRow(task).findViewById<TextView>(R.id.task_item_input_text).text.toString())
        }
    }

    @Test
    fun `completing a task someone else completed meanwhile, or on a list that is gone, shows why and refreshes`() {
        val activity = openTaskScreens()
        activity.openList("Weekly deep clean")
        // Marks task 203 completed by another user in the backend after the list has loaded, so
        // the app still shows it as open when it is tapped.
        storedTask(203).apply { addProperty("completed_by_user_id", 1004); addProperty("completed_at", "D+0 10:00") }
        activity.tap("Mop the walk-in")
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("This task has already been completed by someone else.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text)
        // The refresh removes the task completed elsewhere from this list, which does not show
        // completed tasks, while the open task stays.
        waitUntil { activity.findViewById<View>(R.id.task_list).visibleTexts().let { "Degrease the hood" in it && "Mop the walk-in" !in it } }
        assertEquals(1004, storedTask(203)["completed_by_user_id"].asInt)

        ShadowDialog.getLatestDialog().dismiss()
        // Removes the element at index 1 of the backend's task lists, so the next completion
        // targets a list the backend no longer has.
        TestBackend.backend.data().getAsJsonArray("task_lists").remove(1)
        activity.tap("Degrease the hood")
        waitUntil { ShadowDialog.getLatestDialog().isShowing }
        // Runs pending main-looper work so that the latest dialog is the one shown after the
        // refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val outdated = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Task list changed", "This task list has changed and was refreshed.", "OK"), outdated.window!!.decorView.visibleTexts())
        // Only requests after the failed complete_task count, and one of them must refetch the
        // list by its template uuid.
        assertTrue(TestBackend.backend.requests().dropWhile { !it.startsWith("POST /api/v2/task_lists/2/complete_task") }.drop(1)
            .any { it.endsWith("&uuid=6f1c2a10-0000-4000-8000-000000000002") })
    }

    @Test
    fun `tapping a completed task and confirming reopens it on the stand-in`() {
        val activity = openTaskScreens()
        activity.openWithCompleted("Opening checklist")
        activity.tap("Unlock the front door")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first two texts of the confirmation are its title and message.
        assertEquals(listOf("Clear this task?", "The task will be marked as not done."), dialog.window!!.decorView.visibleTexts().take(2))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clearing removes the completed_by_user_id key from the stored task.
        waitUntil { !storedTask(101).has("completed_by_user_id") }
        assertTrue("POST /api/v2/task_lists/1/clear_task" in TestBackend.backend.requests())
        // The row must show both an unchecked box and no completion text before the test ends.
        waitWithClockUntil { activity.taskRow("Unlock the front door").let { !it.findViewById<AppCompatCheckBox>(R.id.task_check).isChecked && !it.findViewById<View>(R.id.task_completed_text).isShown } }
    }
}

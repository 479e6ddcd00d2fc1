/*
 * Robolectric tests of the overview screen, which lists the day's task lists grouped under
 * recurrence headers, below a header with the date, a greeting and task-count summaries. Each test
 * edits the test backend data before or between actions such as the show-completed toggle, a swipe
 * to refresh, or rebinding a row. It then waits for visible texts and checks them, along with
 * recorded request counts and view colors. Visible texts are filtered through `titles`, leaving
 * only group headers and list titles, so the order of groups and lists can be compared.
 */
package com.zaldarix.android.tasks.tasklistoverview

import android.os.Looper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zaldarix.android.tasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.awaitOverviewLoaded
import com.zaldarix.android.testing.openTaskScreens
import com.zaldarix.android.testing.rowWith
import com.zaldarix.android.testing.swipeToRefresh
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import com.zaldarix.android.testing.waitWithClockUntil
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(BackendTestRunner::class)
@Config(qualifiers = "h1600dp")
class TaskListOverviewFragmentTest {

    /**
     * Hours 4 to 11 give morning and 12 to 16 give afternoon. Every other hour gives evening; for
     * example, 17 and 3 both give evening.
     */
    private fun greeting(hour: Int) = when (hour) { in 4..11 -> "Good morning, Eli"; in 12..16 -> "Good afternoon, Eli"; else -> "Good evening, Eli" }

    @Test
    fun `the overview shows the day's lists by recurrence under its header, and the toggle and a swipe reload them`() {
        // The hour is read before the screen opens and again in the check below, so the greeting
        // matches even if the hour changes while the test runs.
        val hour = LocalTime.now().hour
        val activity = openTaskScreens("4203")
        val list = activity.findViewById<ViewGroup>(R.id.task_list_overview_list)
        activity.awaitOverviewLoaded()
        val header = listOf(R.id.task_lists_header_date, R.id.task_lists_header_greeting, R.id.task_lists_header_summary,
            R.id.task_lists_header_tagged_task_count_summary).map { activity.findViewById<TextView>(it) }
        assertEquals(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US).format(LocalDate.now()), header[0].text)
        assertTrue(header[1].isShown && header[1].text in setOf(greeting(hour), greeting(LocalTime.now().hour)))
        assertEquals(listOf("You have 7 tasks to do today at 12 Harbor Street", "You are tagged in 1 task"), header.drop(2).map { it.text.toString() })
        assertTrue(header[3].isShown)
        // Completed lists are hidden by default, so Closing checklist only shows up once the
        // toggle is turned on.
        assertEquals(listOf("Daily", "Opening checklist", "Weekly", "Weekly deep clean"), list.visibleTexts().filter { it in titles })

        activity.findViewById<SwitchCompat>(R.id.task_lists_show_completed_toggle).performClick()
        waitUntil { "Closing checklist" in list.visibleTexts() }
        assertEquals(listOf("Daily", "Opening checklist", "Closing checklist", "Weekly", "Weekly deep clean"), list.visibleTexts().filter { it in titles })

        // Every task of the second list is marked done by another user, so after the refresh that
        // row reads 3/3 complete.
        TestBackend.backend.data().getAsJsonArray("task_lists")[1].asJsonObject.getAsJsonArray("tasks").forEach {
            it.asJsonObject.addProperty("completed_by_user_id", 1003); it.asJsonObject.addProperty("completed_at", "D+0 09:00")
        }
        // Counting list fetches before the swipe lets the check below show that one swipe causes
        // exactly one more fetch.
        val fetches = TestBackend.backend.requests().count { it.startsWith("GET /api/v2/task_lists?") }
        activity.findViewById<SwipeRefreshLayout>(R.id.task_lists_swipe_refresh).swipeToRefresh()
        waitUntil { "3/3 complete" in list.visibleTexts() }
        assertEquals(fetches + 1, TestBackend.backend.requests().count { it.startsWith("GET /api/v2/task_lists?") })
        // The summary falls from 7 to 5, so two of that list's three tasks were still to do before
        // the backend edit.
        assertEquals("You have 5 tasks to do today at 12 Harbor Street", header[2].text)
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.task_lists_swipe_refresh).isRefreshing)
    }

    @Test
    fun `all lists completed and no lists today each show their empty state`() {
        val lists = TestBackend.backend.data().getAsJsonArray("task_lists")
        // The fifth list is kept before the array is cleared; it is left as the only list, and
        // since it is completed, the default view has no open lists.
        val closing = lists[4]
        while (lists.size() > 0) lists.remove(0)
        lists.add(closing)
        val activity = openTaskScreens()
        val title = activity.findViewById<TextView>(R.id.empty_state_title)
        val description = activity.findViewById<TextView>(R.id.empty_state_description)
        val list = activity.findViewById<ViewGroup>(R.id.task_list_overview_list)
        activity.awaitOverviewLoaded()
        // Runs the main looper's work for one simulated second, so delayed view changes are done
        // before `isShown` is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("All lists completed", "Every task list for today is done."), listOf(title.text, description.text).map { it.toString() })
        assertFalse(list.isShown)

        activity.findViewById<SwitchCompat>(R.id.task_lists_show_completed_toggle).performClick()
        waitWithClockUntil { "Closing checklist" in list.visibleTexts() }

        // With no lists left at all, the empty state switches from "All lists completed" to "No
        // lists today". The title therefore depends on whether any list exists, not only on
        // whether any list is open.
        lists.remove(0)
        activity.findViewById<SwipeRefreshLayout>(R.id.task_lists_swipe_refresh).swipeToRefresh()
        waitUntil { title.text == "No lists today" }
        assertEquals("There are no task lists for today.", description.text)
        assertEquals("You have 0 tasks to do today at 12 Harbor Street", activity.findViewById<TextView>(R.id.task_lists_header_summary).text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(list.isShown)
    }

    @Test
    fun `a row bound again to an open list that is not urgent drops the completed and the urgent styling`() {
        // Setting the first list's end time to the start of today makes its row use the urgent
        // styling, checked through the radish indicator below.
        TestBackend.backend.data().getAsJsonArray("task_lists")[0].asJsonObject.getAsJsonObject("time_frame").addProperty("end_time", "D+0 00:00")
        val activity = openTaskScreens()
        activity.awaitOverviewLoaded()
        // Showing completed lists makes sure a row for Closing checklist exists.
        activity.findViewById<SwitchCompat>(R.id.task_lists_show_completed_toggle).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.task_list_overview_list)
        val weekly = activity.taskListCache.getTaskListCollection().first { it.title == "Weekly deep clean" }
        // Assumes these backgrounds are a `ColorDrawable`; any other drawable makes the cast fail.
        fun View.color(id: Int) = (findViewById<View>(id).background as ColorDrawable).color
        // Returns the time-frame pill's text color and alpha as a pair.
        val pill = { row: View -> row.findViewById<TextView>(R.id.task_list_time_frame_pill_content).let { it.currentTextColor to it.alpha } }

        val urgent = list.rowWith("Opening checklist") as TaskListItemView
        assertEquals(ContextCompat.getColor(activity, R.color.radish_400), urgent.color(R.id.task_list_active_indicator))
        // Rebinding the same row view, as `RecyclerView` reuse would, checks that the urgent
        // styling is reset rather than carried over.
        urgent.setTaskList(weekly)
        assertEquals(listOf(R.color.mint_100, R.color.eggplant_400).map { ContextCompat.getColor(activity, it) },
            listOf(urgent.color(R.id.task_list_progress_bar), urgent.color(R.id.task_list_active_indicator)))

        val completed = list.rowWith("Closing checklist") as TaskListItemView
        // A completed row draws its pill at half alpha.
        assertEquals(0.5f, pill(completed).second)
        completed.setTaskList(weekly)
        assertEquals(Color.WHITE to 1f, pill(completed))
    }

    /**
     * Holds both recurrence group names and list titles, so the filtered visible texts keep each
     * group header next to its lists.
     */
    private val titles = setOf("One time", "Daily", "Weekly", "Monthly", "Opening checklist", "Closing checklist", "Weekly deep clean",
        "Monthly inventory", "Health inspection prep", "Patio setup")
}

/*
 * Robolectric tests of the single task list screen, run against a test backend whose JSON data
 * each test edits to control what the screen loads. A test reaches the screen in one of two ways:
 * by tapping a list on the overview, or by launching the activity with a deep link extra holding a
 * list id. It then reads what is on screen through the `text` and `titles` helpers. The requests
 * the backend recorded show which way a refresh fetches the list, by template uuid or by id.
 */
package com.zaldarix.android.tasks.tasklist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.TasksMainActivity
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.openTaskScreens
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.signInAndPunchIn
import com.zaldarix.android.testing.swipeToRefresh
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(BackendTestRunner::class)
@Config(qualifiers = "h1600dp")
class TaskListFragmentTest {

    /**
     * Returns null for a view that is not shown, so a field hidden by the layout is asserted as
     * null rather than as whatever text it still holds.
     */
    private fun TasksMainActivity.text(id: Int) = findViewById<TextView>(id).let { if (it.isShown) it.text.toString() else null }

    @Test
    fun `tapping a list on the overview opens it by its template uuid`() {
        val activity = openTaskScreens()
        activity.openList("Opening checklist")

        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_tasks_fragment) as NavHostFragment
        assertEquals(R.id.task_list_fragment, nav.navController.currentDestination?.id)
        assertEquals("Opening checklist", activity.text(R.id.task_list_title))
        assertEquals("Due at 11:00 AM", activity.text(R.id.tasks_time_frame_pill))
        assertEquals("1/6 tasks complete", activity.text(R.id.task_list_tasks_complete))
        assertEquals(listOf("Check the fridge temperature", "Photo of the display case", "Count the register float", "Weigh the flour stock",
            "Note for the next shift"), activity.findViewById<ViewGroup>(R.id.task_list).titles())
        // The recurrence, due time, description and assignment fields are only shown after the
        // header is clicked; before the click, `text` would return null for each of them.
        activity.findViewById<View>(R.id.task_list_header_layout).performClick()
        assertEquals(listOf("Daily", ": Starts at 6:00 AM, due at 11:00 AM", "Get the cafe **ready** before the doors open.", "12 Harbor Street"),
            listOf(R.id.task_list_recurrence, R.id.task_list_due_time, R.id.task_list_desc, R.id.task_list_assignment).map { activity.text(it) })

        // The rename happens only in the backend data, so the new title can appear only after the
        // swipe makes the screen fetch the list again.
        TestBackend.backend.data().getAsJsonArray("task_lists")[0].asJsonObject.addProperty("title", "Morning checklist")
        activity.findViewById<SwipeRefreshLayout>(R.id.task_list_tasks_swipe_refresh).swipeToRefresh()
        waitUntil { activity.text(R.id.task_list_title) == "Morning checklist" }
        // A list opened from the overview is fetched again by its template uuid, so the last
        // request ends with the uuid query parameter.
        assertTrue(TestBackend.backend.requests().last().endsWith("&uuid=6f1c2a10-0000-4000-8000-000000000001"))
    }

    @Test
    fun `the deep link extra opens a list by its id`() {
        val intent = signInAndPunchIn().putExtra("task_list_deep_link_id", 3)
        val controller = Robolectric.buildActivity(TasksMainActivity::class.java, intent).setup()
        val activity = controller.get()
        // Waits until the task rows have visible text, which means the list fetched by id has
        // loaded.
        waitUntil { activity.findViewById<View>(R.id.task_list)?.visibleTexts()?.isNotEmpty() == true }

        assertTrue("GET /api/v2/task_lists/3?company_id=100&user_id=1002" in TestBackend.backend.requests())
        assertEquals("Monthly inventory", activity.text(R.id.task_list_title))
        assertEquals("Due today", activity.text(R.id.tasks_time_frame_pill))
        assertEquals("This list is only assigned to you", activity.text(R.id.task_assignment_header))
        assertEquals("1/2 tasks complete", activity.text(R.id.task_list_tasks_complete))
        assertEquals(listOf("Count the napkin boxes"), activity.findViewById<ViewGroup>(R.id.task_list).titles())
        activity.findViewById<View>(R.id.task_list_header_layout).performClick()
        // The description is null because this list shows no description field once the header is
        // expanded.
        assertEquals(listOf("Monthly", "Due today", null, "Assigned only to you"),
            listOf(R.id.task_list_recurrence, R.id.task_list_due_time, R.id.task_list_desc, R.id.task_list_assignment).map { activity.text(it) })

        // Recreated, as on rotation, the activity keeps its one list page above the overview.
        val nav = (controller.recreate().get().supportFragmentManager.findFragmentById(R.id.nav_host_tasks_fragment) as NavHostFragment).navController
        assertEquals(R.id.task_list_fragment, nav.currentDestination?.id)
        // A single pop reaches the overview, so recreating the activity did not stack a second
        // list page.
        nav.popBackStack()
        assertEquals(R.id.task_list_overview_fragment, nav.currentDestination?.id)
    }

    @Test
    fun `a list opened by its id that did not load is loaded by its id on a swipe, and the toggle before it only sets the header`() {
        val lists = TestBackend.backend.data().getAsJsonArray("task_lists")
        // Removing the third list, the one with id 3, makes the deep link fetch find nothing, so
        // the screen opens without a loaded list.
        val monthly = lists.remove(2)
        val activity = Robolectric.buildActivity(TasksMainActivity::class.java, signInAndPunchIn().putExtra("task_list_deep_link_id", 3)).setup().get()
        // Waits only for the request, because no content will load for the missing list.
        waitUntil { "GET /api/v2/task_lists/3?company_id=100&user_id=1002" in TestBackend.backend.requests() }

        // Flipping the toggle before anything has loaded changes only the header text; it shows no
        // tasks.
        activity.findViewById<SwitchMaterial>(R.id.task_list_tasks_show_completed_toggle).performClick()
        assertEquals("All tasks", activity.text(R.id.task_list_tasks_header))
        // Putting the list back lets the next fetch by id succeed.
        lists.add(monthly)
        activity.findViewById<SwipeRefreshLayout>(R.id.task_list_tasks_swipe_refresh).swipeToRefresh()
        waitUntil { activity.text(R.id.task_list_title) == "Monthly inventory" }
        // Exactly two fetches by id, the first at launch and the second on the swipe, show that
        // the refresh still asks by id rather than by uuid.
        assertEquals(2, TestBackend.backend.requests().count { it == "GET /api/v2/task_lists/3?company_id=100&user_id=1002" })
        // With the toggle on, both of this list's tasks are shown. Compare the deep link test
        // above: with the toggle off and 1/2 complete, only one row is shown.
        assertEquals(2, activity.findViewById<ViewGroup>(R.id.task_list).childCount)
    }

    /**
     * Reads the `task_title` text of each child row in order; every child must contain that view.
     */
    private fun ViewGroup.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.task_title).text.toString() }
}

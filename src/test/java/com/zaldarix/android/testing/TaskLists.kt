/*
 * Helpers for the task list screens: starting them, waiting for the overview's data, finding rows,
 * reading stored tasks and refreshing. Robolectric draws no frames, so rowWith scrolls to each
 * position, measures and lays out the RecyclerView by hand, then matches rows by their shown
 * texts. storedTask reads the backend's live data, so it sees changes that requests made after the
 * test started.
 */
package com.zaldarix.android.testing

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.TasksMainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Punches in as [employeeId] and starts the task screens as the punch pad does. */
fun openTaskScreens(employeeId: String = "4202"): TasksMainActivity =
    Robolectric.buildActivity(TasksMainActivity::class.java, signInAndPunchIn(employeeId)).setup().get()

/** Waits until both fetches the overview makes on start have been answered and rendered (the later one caches last). */
fun TasksMainActivity.awaitOverviewLoaded() = waitUntil {
    // Requests are counted by prefix because their query strings vary. At least two fetches must
    // be recorded, and the app's cache must be non-empty.
    TestBackend.backend.requests().count { it.startsWith("GET /api/v2/task_lists?") } >= 2 && taskListCache.getTaskListCollection().isNotEmpty()
}

/** Taps the list titled [title] on the overview, once both overview fetches are in, and waits for its tasks. */
fun TasksMainActivity.openList(title: String) {
    // Waiting for both fetches first means the tapped row belongs to the last rendered data and is
    // not replaced under the tap.
    awaitOverviewLoaded()
    findViewById<RecyclerView>(R.id.task_list_overview_list).rowWith(title).performClick()
    waitUntil { (findViewById<RecyclerView>(R.id.task_list)?.adapter?.itemCount ?: 0) > 0 }
}

/** The row of the open task list that shows the task titled [title]. */
fun TasksMainActivity.taskRow(title: String): View = findViewById<RecyclerView>(R.id.task_list).rowWith(title)

/** Waits for the row of this list that shows [text], scrolling the list to it, and answers it. */
fun RecyclerView.rowWith(text: String): View {
    var row: View? = null
    // Each pass scans from position 0 and keeps the first row whose texts contain text. Rows not
    // yet bound give null and are skipped, so the wait repeats until the data arrives. If several
    // rows match, the first wins.
    waitUntil { row = (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { scrollToRow(it)?.takeIf { r -> text in r.visibleTexts() } }; row != null }
    return row!!
}

/** Scrolls this list to [position], lays it out and answers that row. */
private fun RecyclerView.scrollToRow(position: Int): View? {
    scrollToPosition(position)
    // Measuring at the current size and laying out at the current bounds makes the RecyclerView
    // bind the scrolled-to row now rather than on a frame that never comes.
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    return findViewHolderForAdapterPosition(position)?.itemView
}

/** The texts of every row of this list, in order. */
fun RecyclerView.allRowTexts(): List<List<String>> = (0 until adapter!!.itemCount).map { scrollToRow(it)!!.visibleTexts() }

/** The task with [id] as the stand-in stores it now. */
fun storedTask(id: Int): JsonObject = TestBackend.backend.data().getAsJsonArray("task_lists").flatMap { it.asJsonObject.getAsJsonArray("tasks") }
    .map { it.asJsonObject }.first { it["id"].asInt == id }

/** Like [waitUntil], but lets the clock run too, so animations end. */
fun waitWithClockUntil(condition: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); condition() }

/** Swipes to refresh: Robolectric draws no frames, so the spinner's end never comes and the layout's listener is called as it would then be. */
fun SwipeRefreshLayout.swipeToRefresh() {
    // Turning the spinner on copies what a swipe does. The private mListener is then read by
    // reflection and called; if no listener is set, the cast of null throws.
    isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

package com.zaldarix.android.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
    TestBackend.backend.requests().count { it.startsWith("GET /api/v2/task_lists?") } >= 2 && taskListCache.getTaskListCollection().isNotEmpty()
}

/** Taps the list titled [title] on the overview and waits for its tasks. */
fun TasksMainActivity.openList(title: String) {
    val overview = findViewById<ViewGroup>(R.id.task_list_overview_list)
    awaitOverviewLoaded()
    waitUntil { title in overview.visibleTexts() }
    overview.rowWith(title).performClick()
    waitUntil { findViewById<View>(R.id.task_list)?.visibleTexts()?.isNotEmpty() == true }
}

/** The row of the open task list that shows the task titled [title]. */
fun TasksMainActivity.taskRow(title: String): View = findViewById<ViewGroup>(R.id.task_list).rowWith(title)

/** The task with [id] as the stand-in stores it now. */
fun storedTask(id: Int): JsonObject = TestBackend.backend.data().getAsJsonArray("task_lists").flatMap { it.asJsonObject.getAsJsonArray("tasks") }
    .map { it.asJsonObject }.first { it["id"].asInt == id }

/** Like [waitUntil], but lets the clock run too, so animations end. */
fun waitWithClockUntil(condition: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); condition() }

/** The shown view under this one whose text is [text], or null. */
fun View.shownText(text: String): TextView? = when {
    !isShown -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownText(text) }
    else -> null
}

/** The row (direct child of the list) that shows [text]. */
fun ViewGroup.rowWith(text: String): View =
    (0 until childCount).map { getChildAt(it) }.first { it.shownText(text) != null }

/** Swipes to refresh: Robolectric draws no frames, so the spinner's end never comes and the layout's listener is called as it would then be. */
fun SwipeRefreshLayout.swipeToRefresh() {
    isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

package com.zaldarix.android.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaldarix.android.tasks.TasksMainActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Robolectric

/** Punches in as [employeeId] and starts the task screens as the punch pad does. */
fun openTaskScreens(employeeId: String = "4202"): TasksMainActivity =
    Robolectric.buildActivity(TasksMainActivity::class.java, signInAndPunchIn(employeeId)).setup().get()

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

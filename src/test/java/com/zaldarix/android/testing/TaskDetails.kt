package com.zaldarix.android.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.TasksMainActivity
import org.robolectric.Robolectric

/** Starts the task screens as the punch pad does, for [employeeId]. */
fun startTaskScreens(employeeId: String = "4202"): TasksMainActivity =
    Robolectric.buildActivity(TasksMainActivity::class.java, signInAndPunchIn(employeeId)).setup().get()

/** Scrolls this list to the row whose texts contain [text] and answers it, or null. */
fun RecyclerView.rowWith(text: String): View? = (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in it.visibleTexts() }
}

/** Taps the overview row of the list titled [title] and waits for its tasks. */
fun TasksMainActivity.openList(title: String) {
    waitUntil { findViewById<RecyclerView>(R.id.task_list_overview_list)?.rowWith(title) != null }
    findViewById<RecyclerView>(R.id.task_list_overview_list).rowWith(title)!!.performClick()
    waitUntil { (findViewById<RecyclerView>(R.id.task_list)?.adapter?.itemCount ?: 0) > 0 }
}

/** The stand-in's stored task [taskId]. */
fun storedTask(taskId: Int): com.google.gson.JsonObject = TestBackend.backend.data().getAsJsonArray("task_lists")
    .flatMap { it.asJsonObject.getAsJsonArray("tasks") }.map { it.asJsonObject }.first { it["id"].asInt == taskId }

/** On a phone, opens the details of the task row titled [title] through its context menu. */
fun TasksMainActivity.openTaskDetails(title: String) {
    findViewById<RecyclerView>(R.id.task_list).rowWith(title)!!.findViewById<View>(R.id.task_action_touch_target).performClick()
    chooseDialogItem(getString(R.string.open_task_details))
    waitUntil { findViewById<android.widget.TextView>(R.id.task_details_header_title)?.text?.toString() == title }
}

/** Taps the item reading [text] of the latest list dialog. */
fun chooseDialogItem(text: String) {
    waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
    val list = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
    list.performItemClick(null, position, position.toLong())
}

/** The rows' texts of the tag dialog's list, once the scheduled users are in. */
fun tagDialogList(): RecyclerView {
    waitUntil { (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.dialog_tagged_users_shift_list)?.adapter?.itemCount ?: 0) > 0 }
    return org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tagged_users_shift_list)
}

/** The texts of every row of this list, in order. */
fun RecyclerView.allRowTexts(): List<List<String>> = (0 until adapter!!.itemCount).map { position ->
    rowWith("")
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    findViewHolderForAdapterPosition(position)!!.itemView.visibleTexts()
}

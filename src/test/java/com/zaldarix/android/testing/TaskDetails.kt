/*
 * Phone-layout helpers for a task's action menu, its details page and the tag dialog.
 * chooseTaskMenuItem is the shared step: it opens the row's menu dialog and clicks the entry whose
 * label matches. openTaskDetails uses it with the details label, then waits until the details
 * header shows the same title.
 */
package com.zaldarix.android.testing

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.TasksMainActivity
import org.robolectric.shadows.ShadowDialog

/** On a phone, taps the menu item [item] of the task row titled [title]. */
fun TasksMainActivity.chooseTaskMenuItem(title: String, item: String) {
    taskRow(title).findViewById<View>(R.id.task_action_touch_target).performClick()
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    // Items are matched by their displayed text; first throws if no item carries that label.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
    // A click with a null view still reaches the list's item click listener with the given
    // position.
    list.performItemClick(null, position, position.toLong())
}

/** On a phone, opens the details of the task row titled [title] through its menu. */
fun TasksMainActivity.openTaskDetails(title: String) {
    chooseTaskMenuItem(title, getString(R.string.open_task_details))
    waitUntil { findViewById<TextView>(R.id.task_details_header_title)?.text?.toString() == title }
}

/** The list of the shown tag dialog, once the scheduled users are in. */
fun tagDialogList(): RecyclerView {
    // The tag dialog fills its list from a network answer, so the test waits for rows. The safe
    // calls cover the time before the dialog is shown.
    waitUntil { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.dialog_tagged_users_shift_list)?.childCount ?: 0) > 0 }
    return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tagged_users_shift_list)
}

/** The fragment of the task screens' current page. */
fun TasksMainActivity.shownPage(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_tasks_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

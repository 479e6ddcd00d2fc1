/*
 * Helpers that drive the launcher's login and punch pad and the task screens' more page. Each
 * helper acts on views and then blocks in waitUntil until the next screen's marker view is shown,
 * because network answers arrive on other threads. logInToPunchPad returns its controller so
 * punchInForTasks can be chained on it. The Intent that punchInForTasks returns is what startTasks
 * builds the task screens from.
 */
package com.zaldarix.android.testing

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.seventasks.main.TasksAuthActivity
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.TasksMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Logs in from the launcher and waits for the punch pad, picking location row [locationRow] when the account has several. */
fun logInToPunchPad(
    email: String = "alice@harbor.example",
    password: String = "alice-pass",
    locationRow: Int? = null,
): ActivityController<TasksAuthActivity> {
    val controller = Robolectric.buildActivity(TasksAuthActivity::class.java).setup()
    val auth = controller.get()
    auth.logIn(email, password)
    if (locationRow != null) {
        // The location rows fill only after the login answer arrives, so the test waits for a view
        // holder at that adapter position.
        waitUntil { auth.findViewById<RecyclerView>(R.id.row_items)?.findViewHolderForAdapterPosition(locationRow) != null }
        auth.findViewById<RecyclerView>(R.id.row_items).findViewHolderForAdapterPosition(locationRow)!!.itemView.performClick()
    }
    // The safe call covers the time before the punch pad is in the layout at all.
    waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
    return controller
}

/** Punches in on the punch pad and answers the intent with which it starts the task screens. */
fun ActivityController<TasksAuthActivity>.punchInForTasks(employeeId: String): Intent {
    get().punchIn(employeeId)
    // Peeking leaves the intent queued for the next line. nextStartedActivity then removes it, so
    // a second call would give the next intent, or null.
    waitUntil { shadowOf(get()).peekNextStartedActivity() != null }
    return shadowOf(get()).nextStartedActivity
}

/** Starts the task screens from the punch pad's [intent]. */
fun startTasks(intent: Intent): TasksMainActivity =
    Robolectric.buildActivity(TasksMainActivity::class.java, intent).setup().get()

/** Opens the more page with the task list overview's more button. */
fun TasksMainActivity.openMorePage(): TasksMainActivity {
    // The button only appears once the overview is shown, so it is waited for before the tap.
    waitUntil { findViewById<View>(R.id.tasks_lists_header_more_button)?.isShown == true }
    findViewById<View>(R.id.tasks_lists_header_more_button).performClick()
    // The version number row marks the more page as shown.
    waitUntil { findViewById<View>(R.id.more_page_version_number)?.isShown == true }
    return this
}

/** Taps log out on the more page and confirms the dialog. */
fun TasksMainActivity.logOutFromMorePage() {
    findViewById<View>(R.id.more_page_log_out_row).performClick()
    // Log out asks for confirmation in an AlertDialog; the most recent dialog is taken to be that
    // one.
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Confirming finishes the activity, so the helper waits for isFinishing before returning.
    waitUntil { isFinishing }
}

/** The id of the task screens' current page. */
val TasksMainActivity.currentPage: Int?
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_tasks_fragment) as NavHostFragment)
        .navController.currentDestination?.id

/** The shown texts of the activity's content. */
fun Activity.shownTexts(): List<String> = findViewById<View>(android.R.id.content).visibleTexts()

/*
 * Drives the launcher screen: logIn types into the login fields, and punchIn taps one digit button
 * per character. signInAndPunchIn chains the two with waits in between and returns the intent the
 * punch pad starts. openTaskScreens builds the task screens from that intent.
 */
package com.zaldarix.android.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.main.TasksAuthActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Entry n is the button for digit n, so the list must stay in order from 0 to 9.
 */
private val digitButtons = listOf(
    R.id.punch_pad_button_0, R.id.punch_pad_button_1, R.id.punch_pad_button_2, R.id.punch_pad_button_3,
    R.id.punch_pad_button_4, R.id.punch_pad_button_5, R.id.punch_pad_button_6, R.id.punch_pad_button_7,
    R.id.punch_pad_button_8, R.id.punch_pad_button_9
)

/** Starts the app from its launcher activity. */
fun launchApp(): TasksAuthActivity = Robolectric.buildActivity(TasksAuthActivity::class.java).setup().get()

/** Types the credentials on the login screen and taps log in. */
fun Activity.logIn(email: String, password: String) {
    findViewById<EditText>(R.id.login_email).setText(email)
    findViewById<EditText>(R.id.login_password).setText(password)
    findViewById<View>(R.id.login_button).performClick()
}

/** Types an employee id on the punch pad and confirms it. */
fun Activity.punchIn(employeeId: String) {
    // A digit character minus '0' gives its index, so '7' gives 7. Any other character falls
    // outside 0 to 9 and throws.
    employeeId.forEach { findViewById<View>(digitButtons[it - '0']).performClick() }
    findViewById<View>(R.id.punch_pad_button_confirm).performClick()
}

/**
 * Logs in from the launcher as a user with one company and one location, punches in with
 * [employeeId], and answers the intent with which the punch pad starts the task screens.
 */
fun signInAndPunchIn(employeeId: String = "4202"): Intent {
    val auth = launchApp()
    auth.logIn("alice@harbor.example", "alice-pass")
    // The punch pad appears only after the login answer arrives, so the test waits for it before
    // typing.
    waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
    auth.punchIn(employeeId)
    // Peek first so the wait does not take the intent off the queue; the next line removes it.
    waitUntil { shadowOf(auth).peekNextStartedActivity() != null }
    return shadowOf(auth).nextStartedActivity
}

/*
 * Exercises `TasksMainActivity`'s session lifecycle: log out, the exit banner, the inactivity
 * timer, ending the session in the background, and the offline snackbar. Most tests start from
 * `logInToPunchPad` and `punchInForTasks`, which returns the intent that launches the tasks
 * activity for an employee id. The auth activity is stopped while the tasks activity runs. Time is
 * advanced by idling the main looper, so elapsed seconds are exact and no real waiting happens.
 */
package com.zaldarix.android.tasks

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import com.zaldarix.android.media.CameraActivity
import com.zaldarix.android.seventasks.SevenApplication
import com.zaldarix.android.seventasks.main.TasksAuthActivity
import com.zaldarix.android.tasks.utils.getSharedPreferences
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.currentPage
import com.zaldarix.android.testing.logInToPunchPad
import com.zaldarix.android.testing.openMorePage
import com.zaldarix.android.testing.punchInForTasks
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.taskRow
import com.zaldarix.android.testing.shownTexts
import com.zaldarix.android.testing.signInAndPunchIn
import com.zaldarix.android.testing.startTasks
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(BackendTestRunner::class)
class TasksMainActivityTest {

    /**
     * Sends one ACTION_DOWN at the current uptime, which counts as user activity for the
     * inactivity timer. No matching ACTION_UP is sent.
     */
    private fun Activity.touch() = SystemClock.uptimeMillis().let {
        dispatchTouchEvent(MotionEvent.obtain(it, it, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
    }

    /**
     * Advances the main looper clock by the given seconds, running every task that becomes due on
     * the way.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun `log out asks first, then clears the session and credentials and returns to login`() {
        val auth = logInToPunchPad()
        // Builds the tasks activity from the intent the punch pad produces, then stops the auth
        // activity behind it.
        val tasks = Robolectric.buildActivity(TasksMainActivity::class.java, auth.punchInForTasks("4202")).setup()
        auth.pause().stop()
        val activity = tasks.get().openMorePage()
        activity.findViewById<View>(R.id.more_page_log_out_row).performClick()
        // The log out row opens a confirmation dialog rather than logging out at once.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.window!!.decorView.visibleTexts().containsAll(listOf("Log out?", "You will have to log in again to use SevenTasks.", "Yes, log out")))
        // Only the positive button clears the data and finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }

        val store = (RuntimeEnvironment.getApplication() as SevenApplication).authenticationStore
        // All four credential fields end up empty, so no automatic login can follow.
        assertEquals(listOf("", "", "", ""), listOf(store.email, store.password, store.accessToken, store.refreshToken))
        // The preferences returned by `getSharedPreferences(activity)` are left with no entries.
        assertTrue(getSharedPreferences(activity).all.isEmpty())
        // The session is reset to INITIALIZED rather than keeping the last user.
        assertEquals(TaskSession.State.INITIALIZED, activity.session.state)

        // Follows the order of a return to the auth activity: tasks pauses, auth resumes, then
        // tasks is stopped and destroyed.
        tasks.pause()
        auth.restart().resume()
        tasks.stop().destroy()
        // On resume the auth activity has started a fresh `TasksAuthActivity`, built next to show
        // the login form.
        val next = shadowOf(auth.get()).nextStartedActivity
        assertEquals(TasksAuthActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(TasksAuthActivity::class.java, next).setup().get()
        assertTrue(login.findViewById<View>(R.id.login_button).isShown)
        // The email field is empty because the store was cleared.
        assertEquals("", login.findViewById<TextView>(R.id.login_email).text.toString())
    }

    @Test
    fun `the exit banner names the punched-in user and ends the session when tapped`() {
        val auth = logInToPunchPad()
        // `startTasks` opens the tasks screens for the punched employee. The banner names that
        // employee, not the signed-in account.
        val mia = startTasks(auth.punchInForTasks("4202"))
        waitUntil { "Not Mia? Exit" in mia.shownTexts() }
        mia.findViewById<View>(R.id.exit_from_account_text).performClick()
        // Tapping the banner finishes the activity at once, with no confirmation.
        assertTrue(mia.isFinishing)

        // The signed-in account (an employer) makes the session strict for every employee punched in.
        val eli = startTasks(auth.punchInForTasks("4203"))
        // A second employee gets a banner with their own name, so the text follows each punch-in.
        waitUntil { "Not Eli? Exit" in eli.shownTexts() }
    }

    @Test
    fun `the inactivity timer shows the last seconds, restarts on a touch and ends the session`() {
        val activity = startTasks(signInAndPunchIn())
        // Waiting for the overview page first means the countdown is measured from the touch
        // below.
        waitUntil { activity.currentPage == R.id.task_list_overview_fragment }
        val timer = activity.findViewById<TextView>(R.id.exit_from_account_timer)
        // The touch anchors the countdown. After 45 seconds the timer is visible and reads 15,
        // which fits the 60-second timeout seen below.
        activity.touch()
        idleFor(45)
        assertTrue(timer.isShown)
        assertEquals("15", timer.text.toString())

        // A touch restarts the countdown, and within a second the timer is hidden.
        activity.touch()
        idleFor(1)
        assertFalse(timer.isShown)
        idleFor(49)
        // 1 + 49 = 50 seconds since the touch, leaving 10 of 60.
        assertEquals("10", timer.text.toString())
        assertFalse(activity.isFinishing)
        idleFor(11)
        // At 61 seconds the timeout has passed, and the activity finishes.
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun `going to the background ends the session, but not while the camera is open`() {
        // The system creates the app's providers as its process starts; the process lifecycle starts there.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("com.zaldarix.android.seventasks.androidx-startup")
        val auth = logInToPunchPad()
        val tasks = Robolectric.buildActivity(TasksMainActivity::class.java, auth.punchInForTasks("4202")).setup()
        auth.pause().stop()
        val activity = tasks.get()
        activity.openList("Opening checklist")
        // Tapping the check area of this photo task starts `CameraActivity` for a result.
        activity.taskRow("Photo of the display case").findViewById<View>(R.id.task_check_touch_target).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component!!.className)
        // Going to the background while the camera request is outstanding must not end the
        // session.
        tasks.pause().stop()
        // One second lets any background handling posted to the main looper run before the check.
        idleFor(1)
        assertFalse(activity.isFinishing)

        tasks.restart().resume()
        // Delivering the cancelled camera result ends the pending camera state, so the next trip
        // to the background finishes the activity.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        tasks.pause().stop()
        idleFor(1)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `losing the network shows the offline snackbar until it is back`() {
        val activity = startTasks(signInAndPunchIn())
        waitUntil { activity.currentPage == R.id.task_list_overview_fragment }
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // Keeps the current network so it can be restored later.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // The test clears the active network itself and sends the CONNECTIVITY_ACTION broadcast
        // with EXTRA_NO_CONNECTIVITY set, which the activity reacts to.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        idleFor(1)
        assertTrue("No internet connection" in activity.shownTexts())

        // Restoring the saved network and broadcasting again must hide the snackbar.
        connectivity.setActiveNetworkInfo(network)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleFor(1)
        assertFalse("No internet connection" in activity.shownTexts())
    }
}

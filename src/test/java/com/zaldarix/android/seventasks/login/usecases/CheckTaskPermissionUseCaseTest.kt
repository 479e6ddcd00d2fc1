/*
 * Logs in with several accounts whose companies differ in task management state. It checks the
 * message each one is shown on the login screen, and that none of them reaches the punch pad.
 */
package com.zaldarix.android.seventasks.login.usecases

import android.view.View
import android.widget.TextView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.logIn
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class CheckTaskPermissionUseCaseTest {

    @Test
    fun `task management outcomes show their messages on the login screen`() {
        val auth = launchApp()
        // Each email is paired with its expected text. Most texts come from resources, and one is
        // a literal string rather than a resource.
        val expected = listOf(
            "dave@quiet.example" to auth.getString(R.string.seven_tasks_disabled_short),
            "erin@quiet.example" to auth.getString(R.string.seven_tasks_disabled_non_admin_short),
            "frank@harbor.example" to auth.getString(R.string.seven_tasks_no_permission_short),
            "gina@corner.example" to auth.getString(R.string.seven_tasks_disabled_short),
            "hank@night.example" to "Task management is not included in this company's plan."
        )
        val shown = expected.map { (email, _) ->
            auth.logIn(email, email.substringBefore('@') + "-pass")
            // Waiting on the login layout works because a refused login returns to the form. The
            // error text is read after that.
            waitUntil { auth.findViewById<View>(R.id.login_layout).isShown }
            email to auth.findViewById<TextView>(R.id.login_error).text.toString()
        }
        assertEquals(expected, shown)
        // No account gets through: the punch pad was never inflated, so `findViewById` returns
        // null.
        assertEquals(null, auth.findViewById<View>(R.id.punch_pad))
    }
}

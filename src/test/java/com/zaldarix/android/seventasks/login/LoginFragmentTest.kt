/*
 * Drives the login screen end to end: `launchApp` starts the auth activity, `logIn` fills and
 * submits the form, and `waitUntil` polls until the expected view appears. The assertions then
 * read both the screen and the application's `authenticationStore`. The store is looked up through
 * the running application on each use rather than kept in a field.
 */
package com.zaldarix.android.seventasks.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.SevenApplication
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.logIn
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(BackendTestRunner::class)
class LoginFragmentTest {

    /**
     * A getter is used so that every access reaches the store of the application Robolectric
     * created for the current test.
     */
    private val store get() = (RuntimeEnvironment.getApplication() as SevenApplication).authenticationStore

    @Test
    fun `a wrong password shows the error and the right one opens the punch pad`() {
        val auth = launchApp()
        auth.logIn("alice@harbor.example", "wrong-pass")
        waitUntil { auth.findViewById<View>(R.id.login_error).isShown }
        assertEquals("The email or password you entered is incorrect.", auth.findViewById<TextView>(R.id.login_error).text.toString())
        // A refused login leaves the stored password empty. Only a successful login writes the
        // credentials, as the assertion below checks.
        assertEquals("", store.password)

        auth.logIn("alice@harbor.example", "alice-pass")
        // The `?.` is needed because the punch pad view does not exist until the login flow
        // replaces the form.
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        assertEquals("12 Harbor Street", auth.findViewById<TextView>(R.id.punch_pad_location_name).text.toString())
        assertEquals("alice@harbor.example" to "alice-pass", store.email to store.password)
        // Reaching the punch pad for company 100 includes a fetch of that company's task
        // management settings. The request log holds method and path as one string.
        assert("GET /api/v2/task_management_settings/100" in backend.requests())
    }

    @Test
    fun `stored credentials log in by themselves on a fresh launch`() {
        // Credentials written before `launchApp` make the app sign in on start with no form input.
        // The login POST in the request log shows that it reached the server.
        store.email = "alice@harbor.example"
        store.password = "alice-pass"
        val auth = launchApp()
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        assert("POST /api/v1/users/login?include_inactive=false" in backend.requests())
        assertEquals("12 Harbor Street", auth.findViewById<TextView>(R.id.punch_pad_location_name).text.toString())
    }
}

/*
 * Covers the account-linking screen that opens when an OpenID sign-in has no linked account. One
 * test follows the whole path: the auth activity starts the link activity for a result, and the
 * test builds that activity from the captured intent. It then submits credentials and feeds the
 * link activity's result back to the auth activity. The other test builds the activity directly
 * with its three extras and checks input validation and the server's refusals. `submit` returns
 * only once an error text is shown.
 */
package com.zaldarix.android.seventasks.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.signInWithApple
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(BackendTestRunner::class)
class SevenTasksLinkAccountActivityTest {

    /**
     * Sets both fields. Button enablement follows the current text of both, so each call replaces
     * the previous pair.
     */
    private fun SevenTasksLinkAccountActivity.fill(email: String, password: String) {
        findViewById<EditText>(R.id.link_account_email_input).setText(email)
        findViewById<EditText>(R.id.link_account_password_input).setText(password)
    }

    /**
     * Clicks the link button and blocks until the error view is shown. It therefore suits only
     * cases that end in an error, since a successful link finishes the activity instead.
     */
    private fun SevenTasksLinkAccountActivity.submit(): String {
        findViewById<View>(R.id.link_account_button).performClick()
        val error = findViewById<TextView>(R.id.link_account_error_text)
        waitUntil { error.isShown }
        return error.text.toString()
    }

    @Test
    fun `an unlinked sign-in opens link account, links it and logs in`() {
        // Removing this identity entry from the backend data leaves the OpenID account unlinked,
        // which sends the app to the link screen.
        backend.data().getAsJsonObject("identities").remove("apple|alice")
        val auth = launchApp()
        auth.signInWithApple("apple-id-token-alice")
        // Peeking leaves the started activity queued, so the following
        // `nextStartedActivityForResult` still returns it.
        waitUntil { shadowOf(auth).peekNextStartedActivityForResult() != null }
        val request = shadowOf(auth).nextStartedActivityForResult
        // Robolectric does not launch the started activity by itself. Building it from the
        // captured intent gives it the same extras the auth activity sent.
        val link = Robolectric.buildActivity(SevenTasksLinkAccountActivity::class.java, request.intent).setup().get()
        // The description shown depends on the authentication method carried in the intent.
        assertTrue(link.findViewById<View>(android.R.id.content).visibleTexts()
            .contains(link.getString(R.string.login_link_account_desc_apple)))
        link.fill("alice@harbor.example", "alice-pass")
        link.findViewById<View>(R.id.link_account_button).performClick()
        // A successful link finishes the activity rather than showing an error, which is why
        // `submit` is not used here.
        waitUntil { link.isFinishing }
        // The backend now maps the provider identity key to the entered email.
        assertEquals("alice@harbor.example", backend.data().getAsJsonObject("identities")["apple|alice"].asString)
        // Hands the link activity's result code and data back to the auth activity, as the system
        // would on return, and the login continues from there.
        shadowOf(auth).receiveResult(request.intent, shadowOf(link).resultCode, shadowOf(link).resultIntent)
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
    }

    @Test
    fun `the form validates and shows the stand-in's refusals`() {
        // Builds the link activity with the extras it reads: whether to show forgot password, the
        // OpenID token, and the method name used in messages.
        fun open(token: String) = Robolectric.buildActivity(SevenTasksLinkAccountActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SevenTasksLinkAccountActivity::class.java)
                .putExtra("should_show_forgot_password", false).putExtra("open_id_token", token)
                .putExtra("authentication_method", "google")).setup().get()
        val link = open("google-id-token-carol")
        val button = link.findViewById<View>(R.id.link_account_button)
        // With `should_show_forgot_password` false, the forgot password link stays hidden.
        assertFalse(link.findViewById<View>(R.id.link_account_forgot_password).isShown)
        link.fill("carol@harbor", "carol-pass")
        // An email without a top-level domain keeps the button disabled even when a password is
        // present.
        assertFalse(button.isEnabled)
        link.fill("carol@harbor.example", "")
        // An empty password also disables the button; it enables only when both fields are valid.
        assertFalse(button.isEnabled)
        link.fill("carol@harbor.example", "wrong-pass")
        assertTrue(button.isEnabled)
        // With a wrong password the server refuses, and the invalid credentials message appears.
        assertEquals(link.getString(R.string.account_linking_failed_invalid_credentials), link.submit())
        // This token's identity yields the duplicate error, formatted with the method name taken
        // from the extra.
        val linked = open("google-id-token-alice")
        linked.fill("carol@harbor.example", "carol-pass")
        assertEquals(linked.getString(R.string.link_account_duplicate_error_message, "google"), linked.submit())
        // Neither refusal may create a link for the entered account.
        assertFalse(backend.data().getAsJsonObject("identities").has("google|carol"))
    }
}

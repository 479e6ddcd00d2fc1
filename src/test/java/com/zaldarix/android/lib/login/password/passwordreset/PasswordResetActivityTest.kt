/*
 * Drives PasswordResetActivity against the test backend and reads back the message dialog it
 * shows. reset starts the activity with an email_address extra and checks that the form dialog is
 * prefilled with it. It then types a new address, presses the positive button and waits for the
 * next dialog.
 */
package com.zaldarix.android.lib.login.password.passwordreset

import android.app.Dialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaldarix.android.lib.login.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(BackendTestRunner::class)
class PasswordResetActivityTest {

    /** Starts the screen as LinkAccountActivity.launchForgotPassword does, resets [typed] and answers the shown message. */
    private fun reset(typed: String): String {
        Robolectric.buildActivity(PasswordResetActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PasswordResetActivity::class.java).putExtra("email_address", "carol@harbor.example")).setup()
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("carol@harbor.example", form.findViewById<EditText>(R.id.forgot_password_dialog_text)!!.text.toString())
        form.findViewById<EditText>(R.id.forgot_password_dialog_text)!!.setText(typed)
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var answer: Dialog? = null
        // takeIf leaves out the form itself, so the wait ends only once a different dialog is the
        // latest. also stores that dialog in answer for the return.
        waitUntil { ShadowDialog.getLatestDialog().takeIf { it !== form }.also { answer = it } != null }
        return answer!!.findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun `a reset request shows the sent message, or the stand-in's error for an unknown email`() {
        val context = RuntimeEnvironment.getApplication()
        // The typed address has spaces around it, yet the success message names it without them,
        // so the input is trimmed before use.
        assertEquals(context.getString(R.string.reset_password_success_message, "carol@harbor.example"), reset(" carol@harbor.example "))
        assertEquals("We couldn't find an account with that email address.", reset("nobody@harbor.example"))
        // Both resets, the successful one and the failed one, must reach the forgot_password
        // endpoint, one request each.
        assertEquals(2, backend.requests().count { it == "POST /api/v1/users/forgot_password" })
    }
}

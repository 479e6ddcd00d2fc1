/*
 * Screen where a user enters an email and password to link to the account behind an openIdToken.
 * onCreate builds the whole chain by hand: validators, then a gateway over the subclass's API
 * client, then the use case and the presenter. It then forwards button clicks and text changes to
 * the presenter. The presenter drives the screen back through the ILinkAccountView methods,
 * toggling the button, loading overlay, error text and description, and on success it sets the
 * token as the activity result before closing. Intent extras supply the token, the authentication
 * method and whether to offer password reset.
 */
package com.zaldarix.android.lib.login.linkAccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaldarix.android.api.ZaldaRixApi2
import com.zaldarix.android.api.providers.AccountLinkingApi
import com.zaldarix.android.lib.login.R
import com.zaldarix.android.lib.login.linkAccount.mvp.ILinkAccountView
import com.zaldarix.android.lib.login.linkAccount.mvp.LinkAccountPresenter
import com.zaldarix.android.lib.login.password.passwordreset.PasswordResetActivity
import com.zaldarix.android.lib.utils.onTextChanged
import kotlinx.android.synthetic.main.layout_link_account.*

abstract class LinkAccountActivity : AppCompatActivity(), ILinkAccountView {

    // Subclasses supply the API client that AccountLinkingApi wraps.
    abstract fun getApiClient(): ZaldaRixApi2
    // Assigned in onCreate before any listener that uses it is attached.
    private lateinit var presenter: LinkAccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_link_account)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.elevation = 0f

        // Defaults to false when the caller omits the extra.
        val shouldShowForgotPassword = intent.getBooleanExtra("should_show_forgot_password", false)
        val validateEmailUseCase = ValidateEmailUseCase()
        val validatePasswordUseCase = ValidatePasswordUseCase()
        val validateCredentialsUseCase = ValidateCredentialsUseCase(
            validateEmailUseCase,
            validatePasswordUseCase
        )
        val accountLinkingApi = AccountLinkingApi(getApiClient())
        val linkAccountGateway = LinkAccountGateway(accountLinkingApi)
        val linkAccountUseCase =
            LinkAccountUseCase(linkAccountGateway, validateCredentialsUseCase)
        // Empty when the extra is missing; it is also the format argument of the duplicate-mapping
        // message.
        val authenticationMethod = intent.getStringExtra("authentication_method") ?: ""
        // Resource strings are resolved here and handed to the presenter as plain text.
        val errorLocalizations = object : LinkAccountPresenter.ErrorMessageLocalizations {
            override val unableToConnectMessage = getString(R.string.com_error)
            override val incorrectEmailPasswordMessage = getString(R.string.account_linking_failed_invalid_credentials)
            override val unknownErrorMessage = getString(R.string.unknown_error)
            override val duplicateMappingAppleErrorMessage = getString(R.string.link_account_duplicate_error_message, authenticationMethod)
        }
        presenter =
            LinkAccountPresenter(
                shouldShowForgotPassword,
                this,
                linkAccountUseCase,
                errorLocalizations,
                authenticationMethod
            )

        link_account_button.setOnClickListener {
            // The token is read at click time and falls back to an empty string when the extra is
            // missing.
            val openIdToken: String = intent.getStringExtra("open_id_token") ?: ""
            presenter.linkAccountsClicked(openIdToken)
        }

        link_account_email_input.onTextChanged {
            presenter.emailChanged(it)
        }

        link_account_password_input.onTextChanged {
            presenter.passwordChanged(it)
        }

        link_account_forgot_password.setOnClickListener {
            // Passes whatever is in the email field now, which may be empty.
            presenter.forgotPasswordClicked(link_account_email_input.text.toString())
        }
    }

    // The action bar's up arrow simply finishes this activity.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showForgotPassword() {
        link_account_forgot_password.visibility = View.VISIBLE
    }

    override fun hideForgotPassword() {
        // INVISIBLE keeps the link's layout space, so the surrounding views do not shift.
        link_account_forgot_password.visibility = View.INVISIBLE
    }

    override fun renderAppleLinkAccountDescription() {
        link_account_description.text = getString(R.string.login_link_account_desc_apple)
    }

    override fun renderGoogleLinkAccountDescription() {
        link_account_description.text = getString(R.string.login_link_account_desc_google)
    }

    override fun enableLinkAccountButton() {
        link_account_button.isEnabled = true
    }

    override fun disableLinkAccountButton() {
        link_account_button.isEnabled = false
    }

    override fun showLoading() {
        link_account_loading_overlay.show()
    }

    override fun hideLoading() {
        link_account_loading_overlay.hide()
    }

    // Only sets the OK result carrying the token; the activity stays open until closeView finishes
    // it.
    override fun recordToken(openIdToken: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("open_id_token", openIdToken))
    }

    override fun closeView() {
        finish()
    }

    // Reveals the error view as well as setting its text.
    override fun renderErrorMessage(errorMessage: String) {
        link_account_error_text.visibility = View.VISIBLE
        link_account_error_text.text = errorMessage
    }

    // The email may be null and is stored in the extra as given.
    override fun launchForgotPassword(email: String?) {
        val intent = Intent(this, PasswordResetActivity::class.java).apply {
            putExtra("email_address", email)
        }

        startActivity(intent)
    }
}

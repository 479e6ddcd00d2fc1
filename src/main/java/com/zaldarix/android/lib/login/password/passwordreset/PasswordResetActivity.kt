/*
 * Hosts the password-reset screen. onCreate builds the OAuth client, token API, interceptors and
 * API client by hand, then chains PasswordResetApi, PasswordResetGateway and PasswordResetUseCase
 * into a PasswordResetPresenter. The presenter reaches back through the IPasswordResetView
 * methods, which show the email dialog, the loading overlay and an error or success dialog. Each
 * of those dialogs ends by finishing the activity.
 */
package com.zaldarix.android.lib.login.password.passwordreset

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.ZaldaRixOAuthClient
import com.zaldarix.android.api.okhttp.interceptors.AuthorizationInterceptor
import com.zaldarix.android.api.okhttp.interceptors.CompanyIdInterceptor
import com.zaldarix.android.api.okhttp.interceptors.HostInterceptor
import com.zaldarix.android.api.okhttp.interceptors.UnauthorizedInterceptor
import com.zaldarix.android.api.providers.AccessTokenApi
import com.zaldarix.android.api.providers.PasswordResetApi
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay
import com.zaldarix.android.lib.login.R
import com.zaldarix.android.lib.login.password.passwordreset.mvp.IPasswordResetView
import com.zaldarix.android.lib.login.password.passwordreset.mvp.PasswordResetPresenter
import com.zaldarix.android.lib.utils.afterTextChanged

class PasswordResetActivity : AppCompatActivity(), IPasswordResetView {
    private lateinit var presenter: PasswordResetPresenter
    /**
     * Lazy so that getString first runs when onCreate builds the presenter, after the activity is
     * attached; a plain initializer would run during construction, before resources are reachable.
     */
    private val errorMessageLocalizations by lazy {
        object : PasswordResetPresenter.ErrorLocalizations {
            override val unableToConnectMessage: String = getString(R.string.com_error)
            override val unknownErrorMessage: String = getString(R.string.unknown_error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_reset)

        // A missing is_debug extra means false, and only the main API client follows this flag;
        // the OAuth client and token API are both set with false.
        val isDebug = intent.getBooleanExtra("is_debug", false)

        val zaldarixOAuthClient = ZaldaRixOAuthClient(this, HostInterceptor()).apply {
            setEnvironment(false)
        }

        val accessTokenApi = AccessTokenApi(zaldarixOAuthClient).apply {
            setEnvironment(false)
        }

        val authorizationInterceptor = AuthorizationInterceptor(accessTokenApi)
        val unauthorizedInterceptor = UnauthorizedInterceptor()
        val companyIdInterceptor = CompanyIdInterceptor()

        val apiClient = ZaldaRixApiClient(
            this,
            authorizationInterceptor,
            companyIdInterceptor,
            unauthorizedInterceptor,
            HostInterceptor()
        ).apply {
            setEnvironment(isDebug)
        }

        val apiInstance = apiClient.apiV1
        val passwordResetApi = PasswordResetApi(apiInstance)
        val passwordResetGateway = PasswordResetGateway(passwordResetApi)
        val passwordResetUseCase = PasswordResetUseCase(passwordResetGateway)

        // A missing email_address extra is passed on as an empty string.
        presenter = PasswordResetPresenter(
            passwordResetUseCase,
            this,
            intent.getStringExtra("email_address") ?: "",
            errorMessageLocalizations
        )
    }

    override fun setPasswordResetDialog(email: String) {
        val dialogView = layoutInflater.inflate(R.layout.forgot_password_dialog_view, null)
        val emailTextView = dialogView.findViewById<EditText>(R.id.forgot_password_dialog_text)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setMessage(R.string.reset_password_dialog_message)
            .setPositiveButton(R.string.reset_password_reset_button) { _, _ ->
                showLoading()
                presenter.passwordResetClicked(emailTextView.text.toString().trim())
            }
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { _, _ ->
                finish()
            }
            .create()

        // getButton is read in the show listener because the dialog's buttons exist only once it
        // is shown. The starting state follows the passed email, and later edits follow the
        // trimmed text, so whitespace-only input turns the button off.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.isEnabled = email.isNotEmpty()
            emailTextView.afterTextChanged {
                positiveButton.isEnabled = it.trim().isNotEmpty()
            }
        }
        // This runs before show, and so before the watcher above is attached, so the prefill does
        // not go through afterTextChanged.
        emailTextView.setText(email)
        dialog.show()
    }

    fun showLoading() {
        findViewById<LoadingOverlay>(R.id.password_reset_loading)
            .show()
    }

    fun hideLoading() {
        findViewById<LoadingOverlay>(R.id.password_reset_loading)
            .hide()
    }

    override fun displayError(errorMessage: String) {
        AlertDialog.Builder(this)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.ok) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()

        // The overlay is hidden right after the dialog opens; pressing OK then finishes the
        // activity.
        hideLoading()
    }

    override fun displaySuccess(email: String) {
        // The email fills the placeholder in reset_password_success_message.
        val successMessage = getString(R.string.reset_password_success_message, email)
        AlertDialog.Builder(this)
            .setMessage(successMessage)
            .setPositiveButton(R.string.ok) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }
}

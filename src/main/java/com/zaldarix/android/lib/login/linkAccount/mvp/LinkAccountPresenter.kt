/*
 * Turns screen events and link-account results into calls on the view. Email, password and token
 * go to LinkAccountUseCase, and the use case answers through the Callback methods here.
 * Construction already sets forgot-password visibility and the provider description, so the view
 * must be able to render before this object is built.
 */
package com.zaldarix.android.lib.login.linkAccount.mvp

import com.zaldarix.android.lib.login.linkAccount.LinkAccountUseCase
import java.io.IOException

class LinkAccountPresenter(
    showForgotPasswordLink: Boolean,
    private val view: ILinkAccountView,
    private val accountLinkingUseCase: LinkAccountUseCase,
    private val errorMessageLocalizations: ErrorMessageLocalizations,
    private val provider: String,
) :
    LinkAccountUseCase.Callback {

    init {
        if (showForgotPasswordLink) {
            view.showForgotPassword()
        } else {
            view.hideForgotPassword()
        }

        // Only the exact strings "apple" and "google" get a description; any other provider value
        // leaves the description unrendered.
        if(provider == "apple"){
            view.renderAppleLinkAccountDescription()
        } else if(provider == "google"){
            view.renderGoogleLinkAccountDescription()
        }
    }


    fun linkAccountsClicked(openIdToken: String) {
        view.showLoading()
        // Loading goes up before the request, and onAccountsLinked and onFailedToLinkAccounts each
        // hide it again.
        accountLinkingUseCase.linkAccounts(openIdToken)
    }

    fun emailChanged(email: String) {
        accountLinkingUseCase.setEmail(email, this)
    }

    fun passwordChanged(password: String) {
        accountLinkingUseCase.setPassword(password, this)
    }

    override fun onAccountsLinked(openIdToken: String) {
        view.hideLoading()
        view.recordToken(openIdToken)
        view.closeView()
    }

    override fun onFailedToLinkAccounts(throwable: Throwable) {
        // The checks run in order and the first match wins. An IOException gets the connection
        // message even if its message is "Unauthorized". An IllegalStateException whose message is
        // "Unauthorized" gets the email/password message, not the duplicate-mapping one.
        if (throwable is IOException) {
            view.renderErrorMessage(errorMessageLocalizations.unableToConnectMessage)
        } else if (throwable.message == "Unauthorized") {
            view.renderErrorMessage(errorMessageLocalizations.incorrectEmailPasswordMessage)
        } else if (throwable is IllegalStateException) {
            view.renderErrorMessage(errorMessageLocalizations.duplicateMappingAppleErrorMessage)
        } else {
            view.renderErrorMessage(errorMessageLocalizations.unknownErrorMessage)
        }
        view.hideLoading()
    }

    override fun onAccountLinkingEnabled() {
        view.enableLinkAccountButton()
    }

    override fun onAccountLinkingDisabled() {
        view.disableLinkAccountButton()
    }

    fun forgotPasswordClicked(email: String) {
        view.launchForgotPassword(email)
    }

    interface ErrorMessageLocalizations {
        val unableToConnectMessage: String
        val unknownErrorMessage: String
        val incorrectEmailPasswordMessage: String
        val duplicateMappingAppleErrorMessage: String
    }
}

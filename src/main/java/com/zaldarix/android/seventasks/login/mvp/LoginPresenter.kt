/*
 * Coordinates the login screen with stored credentials. The email and password fields are seeded
 * from AuthenticationStore and then follow field changes. start prefers stored basic credentials
 * over stored tokens for auto-login, loginClicked stores the fields and logs in with them, and
 * loggedIn or loginFailed receives the outcome. For OpenID, IAccessTokenGateway calls back into
 * this presenter: retrieved tokens are stored and used to log in, a required link launches account
 * linking, and failures hide loading and show a message from ErrorMessages.
 */
package com.zaldarix.android.seventasks.login.mvp

import com.zaldarix.android.api.Authorization
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.seventasks.login.IAccessTokenGateway

import java.io.IOException

class LoginPresenter(
    private val view: ILoginView,
    private val authenticationStore: AuthenticationStore,
    private val errorMessageLocalizations: ErrorMessages
) : IAccessTokenGateway.Callback {
    /**
     * These are read once at construction; after that only emailChanged and passwordChanged update
     * them, not writes to the store.
     */
    private var email: String = authenticationStore.email
    private var password: String = authenticationStore.password

    fun start(autoLogin: Boolean) {
        val accessToken = authenticationStore.accessToken
        val refreshToken = authenticationStore.refreshToken
        // A pair counts only if both its values are non-empty. For example, a stored email with an
        // empty password and both tokens set yields Token; nothing usable yields None.
        val authorization: Authorization = when {
            email.isNotEmpty() && password.isNotEmpty() -> Authorization.Basic(email, password)
            accessToken.isNotEmpty() && refreshToken.isNotEmpty() -> Authorization.Token(
                accessToken,
                refreshToken
            )
            else -> Authorization.None
        }
        // With None, or with autoLogin false, nothing happens and the fields are left untouched.
        if (authorization !is Authorization.None && autoLogin) {
            view.showLoading()
            view.login(authorization)
            view.setEmailText(email)
            view.setPasswordText(password)
        }
    }

    fun loginClicked() {
        view.showLoading()
        // Credentials are stored before the attempt; loginFailed blanks them again.
        authenticationStore.email = email
        authenticationStore.password = password
        val basic = Authorization.Basic(email, password)
        view.login(basic)
    }

    fun signupClicked() {
        if (view.has7shiftsInstalled()) {
            view.launch7shiftsApp()
        } else {
            view.launch7shiftsAppListing()
        }
    }

    fun emailChanged(email: String) {
        this.email = email
    }

    fun passwordChanged(password: String) {
        this.password = password
    }

    fun loggedIn(sessions: List<Session>) {
        // The view gets the fields' current values, which may differ from what the store holds.
        view.saveAuthentication(email, password)
        view.checkLoginStatus(sessions)
    }

    fun loginFailed() {
        view.hideLoading()
        // Only the basic credentials are cleared; stored tokens remain, so start can still fall
        // back to them.
        authenticationStore.email = ""
        authenticationStore.password = ""
    }

    override fun onTokenRetrieveSuccessful(accessToken: String, refreshToken: String) {
        authenticationStore.apply {
            this.accessToken = accessToken
            this.refreshToken = refreshToken
        }
        val token = Authorization.Token(accessToken, refreshToken)
        view.login(token)
    }

    override fun onFailedToRetrieveTokens(throwable: Throwable) {
        view.hideLoading()
        // An IOException gets the connection message and any other throwable the generic one;
        // every failure is logged.
        val message = if (throwable is IOException) {
            errorMessageLocalizations.unableToConnectMessage
        } else {
            errorMessageLocalizations.unknownErrorMessage
        }
        view.renderOAuthErrorMessage(message)
        view.logEvent(throwable)
    }

    fun authenticatedWithOpenId(tokenProvider: IAccessTokenGateway, openIdToken: String) {
        view.showLoading()
        tokenProvider.retrieveTokens(this, openIdToken)
    }

    override fun onAccountLinkingRequired(openIdToken: String) {
        // Loading is not hidden here; the linking screen takes over with the same OpenID token.
        view.launchLinkAccount(openIdToken)
    }

    override fun onFailedToParseResponse() {
        view.hideLoading()
        view.renderOAuthErrorMessage(errorMessageLocalizations.failedToParseMessage)
    }

    interface ErrorMessages {
        val unknownErrorMessage: String
        val unableToConnectMessage: String
        val failedToParseMessage: String
    }
}

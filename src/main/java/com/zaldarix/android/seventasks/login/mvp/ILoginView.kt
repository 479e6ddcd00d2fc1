/*
 * Screen operations LoginPresenter drives: loading state, credential fields, starting a login with
 * an Authorization, showing OAuth errors, and launching sign-up or account linking.
 */
package com.zaldarix.android.seventasks.login.mvp

import com.zaldarix.android.api.Authorization
import com.zaldarix.android.api.models.Session

interface ILoginView {
    fun hideLoading()
    fun renderOAuthErrorMessage(message: String)
    fun logEvent(throwable: Throwable)
    fun showLoading()
    fun login(authorization: Authorization)
    fun setPasswordText(password: String)
    fun setEmailText(email: String)
    fun saveAuthentication(email: String, password: String)
    fun checkLoginStatus(sessions: List<Session>)
    fun launch7shiftsAppListing()
    /**
     * signupClicked queries this to choose between launching the app and opening its listing.
     */
    fun has7shiftsInstalled(): Boolean
    fun launch7shiftsApp()
    fun launchLinkAccount(openIdToken: String)
}

/*
 * Declares the screen operations the link-account presenter drives: loading state, token
 * recording, closing, error display, button and forgot-password visibility, and provider-specific
 * descriptions.
 */
package com.zaldarix.android.lib.login.linkAccount.mvp

interface ILinkAccountView {

    fun showLoading()

    fun recordToken(jwt: String)

    fun hideLoading()

    fun closeView()

    fun renderErrorMessage(errorMessage: String)

    fun enableLinkAccountButton()

    fun disableLinkAccountButton()

    fun showForgotPassword()

    fun hideForgotPassword()

    fun launchForgotPassword(email: String?)

    fun renderAppleLinkAccountDescription()

    fun renderGoogleLinkAccountDescription()
}

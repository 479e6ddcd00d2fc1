/*
 * Adapts PasswordResetApi to IPasswordResetGateway. resetPassword wraps the email in a
 * PasswordResetRequest, keeps the caller's callback, and relays the API's answer to it.
 */
package com.zaldarix.android.lib.login.password.passwordreset

import com.zaldarix.android.api.providers.PasswordResetApi
import com.zaldarix.android.api.requests.PasswordResetRequest

class PasswordResetGateway(private val passwordResetApi: PasswordResetApi) :
    IPasswordResetGateway, PasswordResetApi.PasswordResetCallback {
    /**
     * Holds only the latest caller; a result arriving before any resetPassword call would read an
     * uninitialized lateinit and throw.
     */
    private lateinit var passwordResetCallback: IPasswordResetGateway.Callback

    override fun resetPassword(email: String, callback: IPasswordResetGateway.Callback) {
        passwordResetCallback = callback

        val passwordResetRequest = PasswordResetRequest(email)
        passwordResetApi.resetPassword(passwordResetRequest, this)
    }

    override fun onFailedToResetPassword(exception: Throwable) {
        passwordResetCallback.onFailedToResetPassword(exception)
    }

    override fun onPasswordResetSuccessful() {
        passwordResetCallback.onSuccessfulPasswordReset()
    }
}

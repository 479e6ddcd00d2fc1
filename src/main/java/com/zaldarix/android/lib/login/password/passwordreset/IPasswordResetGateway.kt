/*
 * Contract for requesting a password reset for an email, reporting the outcome through Callback.
 */
package com.zaldarix.android.lib.login.password.passwordreset

interface IPasswordResetGateway {
    fun resetPassword(email: String, callback: Callback)

    interface Callback {
        fun onFailedToResetPassword(exception: Throwable)
        fun onSuccessfulPasswordReset()
    }
}

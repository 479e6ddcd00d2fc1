/*
 * Sits between a caller and IPasswordResetGateway, storing the caller's Callback and passing each
 * gateway result straight through to it.
 */
package com.zaldarix.android.lib.login.password.passwordreset

class PasswordResetUseCase(private val passwordResetGateway: IPasswordResetGateway) :
    IPasswordResetGateway.Callback {
    /**
     * Overwritten on each resetPassword call, so only the most recent caller hears results.
     */
    private lateinit var passwordResetCallback: Callback
    fun resetPassword(callback: Callback, email: String) {
        passwordResetCallback = callback
        passwordResetGateway.resetPassword(email, this)
    }

    override fun onSuccessfulPasswordReset() {
        passwordResetCallback.onSuccessfulPasswordReset()
    }

    override fun onFailedToResetPassword(exception: Throwable) {
        passwordResetCallback.onFailedToResetPassword(exception)
    }

    interface Callback {
        fun onFailedToResetPassword(exception: Throwable)
        fun onSuccessfulPasswordReset()
    }
}

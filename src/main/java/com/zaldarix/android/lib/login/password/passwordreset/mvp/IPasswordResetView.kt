/*
 * Screen contract for prefilling a reset dialog's email and showing the outcome.
 */
package com.zaldarix.android.lib.login.password.passwordreset.mvp

interface IPasswordResetView {

  fun setPasswordResetDialog(email: String)

  fun displaySuccess(email: String)

  fun displayError(message: String)
}

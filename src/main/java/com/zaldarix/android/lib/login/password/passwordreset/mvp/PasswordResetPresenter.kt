/*
 * Pushes the starting email to the view at construction, sends reset requests through the use case
 * with itself as callback, and turns the callback's outcome into a success display or a localized
 * error on the view.
 */
package com.zaldarix.android.lib.login.password.passwordreset.mvp

import com.zaldarix.android.lib.login.password.passwordreset.PasswordResetUseCase
import java.io.IOException

class PasswordResetPresenter(
    private val passwordResetUseCase: PasswordResetUseCase,
    private val view: IPasswordResetView,
    private var email: String,
    private val errorMessageLocalizations: ErrorLocalizations
) : PasswordResetUseCase.Callback {

  init {
    view.setPasswordResetDialog(email)
  }

  fun passwordResetClicked(resetEmail: String) {
    // Stored so the success callback reports the address that was actually submitted.
    email = resetEmail
    passwordResetUseCase.resetPassword(this, email)
  }

  override fun onSuccessfulPasswordReset() {
    view.displaySuccess(email)
  }

  override fun onFailedToResetPassword(exception: Throwable) {
    // An IOException maps to the connection text; any other error uses its own message, falling
    // back to the unknown-error text when that is null or "".
    val errorMessage = when (exception) {
      is IOException -> errorMessageLocalizations.unableToConnectMessage
      else -> exception.message
        ?.takeIf { it.isNotEmpty() }
        ?: errorMessageLocalizations.unknownErrorMessage
    }

    view.displayError(errorMessage)
  }

  interface ErrorLocalizations {
    val unableToConnectMessage: String
    val unknownErrorMessage: String
  }
}

/*
 * Combines the email and password validators into one form check. Because && short-circuits, the
 * password validator is not called when the email is invalid.
 */
package com.zaldarix.android.lib.login.linkAccount

/**
 * The link-account form is valid only when both the email and the password pass their own checks.
 */
class ValidateCredentialsUseCase(
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase
) {
    fun validateForm(email: String, password: String): Boolean =
        validateEmailUseCase.isEmailValid(email) && validatePasswordUseCase.isPasswordValid(password)
}

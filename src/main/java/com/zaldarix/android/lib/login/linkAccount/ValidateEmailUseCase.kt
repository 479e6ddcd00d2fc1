/*
 * Accepts an email only if it is non-empty and matches the platform's email-address pattern.
 */
package com.zaldarix.android.lib.login.linkAccount

import androidx.core.util.PatternsCompat

class ValidateEmailUseCase {
    fun isEmailValid(email: String): Boolean {
        return email.isNotEmpty() && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }
}

/*
 * Treats any non-empty password as valid, with no length or content rules.
 */
package com.zaldarix.android.lib.login.linkAccount

class ValidatePasswordUseCase {
    fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }
}

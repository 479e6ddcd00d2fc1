/*
 * Models request credentials: an email and password, an access and refresh token pair, or none.
 */
package com.zaldarix.android.api

sealed class Authorization {
    data class Basic(val email: String, val password: String) : Authorization()
    data class Token(val accessToken: String, val refreshToken: String) : Authorization()

    object None : Authorization()
}

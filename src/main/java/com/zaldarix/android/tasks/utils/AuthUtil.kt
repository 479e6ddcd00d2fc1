/*
 * Builds an Authorization header value from stored credentials: a Bearer token when one is stored,
 * Basic credentials from email and password next, and an empty string when neither is stored.
 */
package com.zaldarix.android.tasks.utils

import com.zaldarix.android.api.Authorization
import com.zaldarix.android.api.utils.AuthenticationStore
import okhttp3.Credentials

fun AuthenticationStore.authHeader(): String {
    return when (getAvailableAuthorization()) {
        is Authorization.Token -> "Bearer $accessToken"
        is Authorization.Basic -> Credentials.basic(email, password)
        is Authorization.None -> ""
    }
}

private fun AuthenticationStore.getAvailableAuthorization(): Authorization {
    return when {
        // Token wins even when email and password are also set; an access token without a refresh
        // token falls through to Basic.
        accessToken.isNotEmpty() && refreshToken.isNotEmpty() -> Authorization.Token(accessToken, refreshToken)
        email.isNotEmpty() && password.isNotEmpty() -> Authorization.Basic(email, password)
        else -> Authorization.None
    }
}

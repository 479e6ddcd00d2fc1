package com.zaldarix.android.api.login

/**
 * Raised when the access token could not be refreshed. The message goes to crash reports, so it
 * says only which tokens were missing, never the tokens themselves.
 */
class TokenRefreshFailedException(accessToken: String, refreshToken: String) : Exception(
    "Failed to refresh the access token" +
        (if (accessToken.isEmpty()) "; no access token" else "") +
        (if (refreshToken.isEmpty()) "; no refresh token" else "")
)

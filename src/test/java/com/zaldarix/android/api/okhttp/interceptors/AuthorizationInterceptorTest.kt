/*
 * Checks, against the test backend, that an expired access token in the authentication store is
 * refreshed with the stored refresh token before the login call, and that the new pair replaces
 * the old one. issueTokens gets a real pair through the app's AccessTokenApi and blocks in
 * waitUntil until the success callback fills it. The test plants that pair, launches the app and
 * inspects the backend's request log.
 */
package com.zaldarix.android.api.okhttp.interceptors

import android.view.View
import com.zaldarix.android.api.providers.AccessTokenApi
import com.zaldarix.android.api.utils.Jwt
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.SevenApplication
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(BackendTestRunner::class)
class AuthorizationInterceptorTest {

    private val app = RuntimeEnvironment.getApplication() as SevenApplication

    private fun issueTokens(): Pair<String, String> {
        var tokens: Pair<String, String>? = null
        app.accessTokenApi.getAccessToken("alice@harbor.example", "alice-pass", object : AccessTokenApi.AccessTokenCallback {
            override fun onAccessTokenReceived(accessToken: String, refreshToken: String) { tokens = accessToken to refreshToken }
            override fun onAccountLinkingRequired() = Unit
            override fun onFailedToParseResponse() = Unit
            override fun onFailedToReceiveAccessToken(error: Throwable) = throw error
        })
        waitUntil { tokens != null }
        return tokens!!
    }

    @Test
    fun `an expired stored token is refreshed before logging in and the new tokens are stored`() {
        // A lifetime of 0 makes the issued access token expired at once. The lifetime is set back
        // to 3600 seconds before launch so that the refreshed token passes the final isExpired
        // check.
        backend.setTokenLifetimeSeconds(0)
        val (expired, refresh) = issueTokens()
        backend.setTokenLifetimeSeconds(3600)
        app.authenticationStore.accessToken = expired
        app.authenticationStore.refreshToken = refresh

        val auth = launchApp()
        // The punch pad being shown marks the point where login has finished.
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        val login = "POST /api/v1/users/login?include_inactive=false"
        // drop(1) skips the first logged request, the token call made by issueTokens. The filter
        // keeps only token and login calls, so exactly one refresh must come before the login,
        // with neither repeated.
        assertEquals(listOf("POST /oauth2/token", login), backend.requests().drop(1).filter { it == "POST /oauth2/token" || it == login })
        assertNotEquals(expired, app.authenticationStore.accessToken)
        assertNotEquals(refresh, app.authenticationStore.refreshToken)
        assertFalse(Jwt(app.authenticationStore.accessToken).isExpired())
    }
}

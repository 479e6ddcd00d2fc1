/*
 * Checks that an OpenID sign-in through `signInWithApple` reaches the punch pad. It does so by
 * first exchanging the provider token at the token endpoint and then calling the regular user
 * login.
 */
package com.zaldarix.android.seventasks.login

import android.view.View
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend.backend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.signInWithApple
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class OpenIdSignInTest {

    @Test
    fun `signing in with Apple exchanges its token and opens the punch pad`() {
        val auth = launchApp()
        auth.signInWithApple("apple-id-token-alice")
        waitUntil { auth.findViewById<View>(R.id.punch_pad)?.isShown == true }
        // `containsAll` ignores order and extra requests, so only the presence of both calls is
        // checked.
        assertTrue(backend.requests().containsAll(listOf("POST /oauth2/token", "POST /api/v1/users/login?include_inactive=false")))
    }
}

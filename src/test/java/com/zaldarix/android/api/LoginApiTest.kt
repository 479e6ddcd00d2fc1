package com.zaldarix.android.api

import com.zaldarix.android.api.login.LoginApi
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.api.okhttp.interceptors.AuthorizationInterceptor
import com.zaldarix.android.api.okhttp.interceptors.CompanyIdInterceptor
import com.zaldarix.android.api.okhttp.interceptors.HostInterceptor
import com.zaldarix.android.api.okhttp.interceptors.UnauthorizedInterceptor
import com.zaldarix.android.api.providers.AccessTokenApi
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(BackendTestRunner::class)
class LoginApiTest {

    private val context = RuntimeEnvironment.getApplication()

    private val client = ZaldaRixApiClient(
        context,
        AuthorizationInterceptor(AccessTokenApi(ZaldaRixOAuthClient(context, HostInterceptor()))),
        CompanyIdInterceptor(),
        UnauthorizedInterceptor(),
        HostInterceptor()
    )

    private fun login(email: String, password: String): Pair<List<Session>?, String?> {
        var sessions: List<Session>? = null
        var error: String? = null
        client.authorize(Authorization.Basic(email, password))
        LoginApi(context, client).login(false, object : LoginApi.Callback {
            override fun onLoginSuccess(user: List<Session>) { sessions = user }
            override fun onLoginError(message: String) { error = message }
        })
        waitUntil { sessions != null || error != null }
        return sessions to error
    }

    @Test
    fun `basic credentials log in and answer one session per company`() {
        val (sessions, error) = login("bob@multi.example", "bob-pass")
        assertEquals(null, error)
        assertEquals(listOf(100, 200), sessions!!.map { it.company.id })
    }

    @Test
    fun `a wrong password answers the server's message`() {
        val (sessions, error) = login("bob@multi.example", "wrong")
        assertEquals(null, sessions)
        assert(error!!.isNotBlank())
    }
}

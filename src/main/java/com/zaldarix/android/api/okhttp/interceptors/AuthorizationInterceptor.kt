/*
 * Attaches credentials to each request according to the current Authorization. That is a Bearer
 * token, a JSON email/password body for the login URL, or a Basic header for other URLs. Before
 * that, an expired JWT access token is exchanged for a new pair through AccessTokenApi, and
 * callbacks report the new tokens or the failure. The refresh runs under a lock on the
 * Authorization object the call started with, so concurrent requests sharing that object refresh
 * only once.
 */
package com.zaldarix.android.api.okhttp.interceptors

import com.zaldarix.android.api.Authorization
import com.zaldarix.android.api.login.TokenRefreshFailedException
import com.zaldarix.android.api.providers.AccessTokenApi
import com.zaldarix.android.api.utils.Jwt
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class AuthorizationInterceptor(private val accessTokenApi: AccessTokenApi) : Interceptor {

    /**
     * refreshTokensIfExpired replaces this after a successful refresh; None adds no credentials.
     */
    var authorization: Authorization = Authorization.None
    var tokenRefreshCallback: (accessToken: String, refreshToken: String) -> Unit = { _, _ -> }
    var tokenRefreshFailedCallback: (Exception) -> Unit = { }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        val currentAuthorization = this.authorization
        synchronized(currentAuthorization) {
            // Callers that waited on the lock skip the refresh if another call already replaced the authorization.
            if (currentAuthorization == this.authorization) {
                refreshTokensIfExpired()
            }
        }
        // Read again after the lock, so the request carries a token refreshed by this call or
        // another one.
        val authorization = this.authorization

        when (authorization) {
            is Authorization.Token -> request.addHeader("Authorization", "Bearer ${authorization.accessToken}")
            is Authorization.Basic -> {
                // The match is a substring test on the full URL, so any URL containing this path
                // becomes a POST carrying the credentials as JSON.
                if (chain.request().url.toString().contains("v1/users/login")) {
                    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                    val body = JSONObject()
                        .put("email", authorization.email)
                        .put("password", authorization.password)
                        .toString()
                        .toRequestBody(mediaType)

                    request.post(body)
                } else {
                    val basic = Credentials.basic(authorization.email, authorization.password)
                    request.addHeader("Authorization", basic)
                }
            }
            else -> {}
        }

        return chain.proceed(request.build())
    }

    private fun refreshTokensIfExpired() {
        // Only Token authorizations are refreshed; None and Basic return at once.
        val authorization = authorization as? Authorization.Token ?: return
        if (Jwt(authorization.accessToken).isExpired()) {
            when (val result = accessTokenApi.refreshAccessToken(authorization.refreshToken)) {
                is AccessTokenApi.Result.Success -> {
                    this.authorization = Authorization.Token(

                        accessToken = result.accessToken,
                        refreshToken = result.refreshToken
                    )

                    this.tokenRefreshCallback
                        .invoke(result.accessToken, result.refreshToken)
                }
                is AccessTokenApi.Result.Error -> this.tokenRefreshFailedCallback
                    .invoke(TokenRefreshFailedException(authorization.accessToken, authorization.refreshToken))
            }
        }
    }
}

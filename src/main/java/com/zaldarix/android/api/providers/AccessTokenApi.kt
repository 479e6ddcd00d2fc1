/*
 * Obtains OAuth access and refresh tokens from the ZaldaRixOAuthClient service, either
 * asynchronously by exchanging an existing token or a username and password, or synchronously by
 * refreshing with a refresh token. Every request sends the clientId held in the instance. The
 * constructor first sets it to the staging value through setEnvironment, so a later setEnvironment
 * call affects only requests started after it. Asynchronous results go to an AccessTokenCallback
 * through the shared response handler, while the refresh path returns a Result.
 */
package com.zaldarix.android.api.providers

import com.zaldarix.android.api.ZaldaRixOAuthClient
import com.zaldarix.android.api.responses.AccessTokenContainer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class AccessTokenApi(private val oAuthClient: ZaldaRixOAuthClient) {
    /**
     * Assigned in init before any request method can be called, so reads never find it
     * uninitialized.
     */
    private lateinit var clientId: String

    init {
        setEnvironment(isProduction = false)
    }

    fun setEnvironment(isProduction: Boolean) {
        // Read at each request rather than captured, so switching takes effect on the next call.
        clientId = if (isProduction) "YOUR_PRODUCTION_CLIENT_ID" else "YOUR_STAGING_CLIENT_ID"
    }

    /**
     * Returns at once. The outcome arrives later through callback, using the "token_exchange"
     * grant.
     */
    fun getAccessToken(token: String, callback: AccessTokenCallback) {
        oAuthClient.service
            .getAccessToken("token_exchange", clientId, token)
            .enqueue(accessTokenResponseHandler(callback))
    }

    /**
     * Same flow as the token overload, but with the "mobile_exchange" grant and the user's
     * credentials.
     */
    fun getAccessToken(username: String, password: String, callback: AccessTokenCallback) {
        oAuthClient.service
            .getAccessToken("mobile_exchange", clientId, username, password)
            .enqueue(accessTokenResponseHandler(callback))
    }

    /**
     * Shared by both getAccessToken overloads. Each result reaches the callback through exactly
     * one method.
     */
    fun accessTokenResponseHandler(callback: AccessTokenCallback): Callback<AccessTokenContainer> {
        return object : Callback<AccessTokenContainer> {
            override fun onResponse(call: Call<AccessTokenContainer>, response: Response<AccessTokenContainer>) {
                try {
                    // A 2xx reply with a null body falls to the else branch. There the error body
                    // is null, so JSONObject parses an empty string, throws, and the caller gets
                    // onFailedToParseResponse.
                    if (response.isSuccessful && response.body() != null) {
                        val accessToken = response.body()!!.accessToken
                        val refreshToken = response.body()!!.refreshToken
                        callback.onAccessTokenReceived(accessToken, refreshToken)
                    } else {
                        // A failed response is expected to carry a JSON body with a "message"
                        // field, and an "error" of account_linking_required when the sign-in is not
                        // linked yet. A JSONException here is reported as a parse failure rather
                        // than as a receive failure.
                        val body = JSONObject(response.errorBody()?.string() ?: "")
                        // optString does not throw when "error" is absent, so such a body moves on
                        // to the message branch.
                        if (body.optString("error") == "account_linking_required") {
                            callback.onAccountLinkingRequired()
                        } else {
                            callback.onFailedToReceiveAccessToken(Exception(body.getString("message")))
                        }
                    }
                } catch (e: JSONException) {
                    callback.onFailedToParseResponse()
                } catch (e: IOException) {
                    // Reading the error body stream can throw IOException. The original exception
                    // is passed on as a receive failure.
                    callback.onFailedToReceiveAccessToken(e)
                }

            }

            /**
             * Transport errors and cancellation arrive here with no HTTP response at all.
             */
            override fun onFailure(call: Call<AccessTokenContainer>, t: Throwable) {
                callback.onFailedToReceiveAccessToken(t)
            }
        }
    }

    /**
     * execute() blocks the calling thread until the reply arrives, and network errors propagate to
     * the caller as IOException.
     */
    @Throws(IOException::class)
    fun refreshAccessToken(refreshToken: String): Result {
        val response = oAuthClient.service
            .refreshAccessToken("refresh_token", clientId, refreshToken)
            .execute()
        // Any non-2xx status becomes Result.Error, discarding the status code and body.
        return if (response.isSuccessful) {
            response.body()!!.let { Result.Success(it.accessToken, it.refreshToken) }
        } else {
            Result.Error
        }
    }

    /**
     * Error is a singleton with no detail, so callers can only tell success from failure.
     */
    sealed class Result {
        class Success(val accessToken: String, val refreshToken: String) : Result()
        object Error : Result()
    }

    interface AccessTokenCallback {
        fun onAccessTokenReceived(accessToken: String, refreshToken: String)
        fun onAccountLinkingRequired()
        fun onFailedToParseResponse()
        fun onFailedToReceiveAccessToken(error: Throwable)
    }
}

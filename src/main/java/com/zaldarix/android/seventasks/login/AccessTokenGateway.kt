/*
 * Turns the access-token API's callback into the login gateway's own callback, so callers of
 * retrieveTokens depend only on IAccessTokenGateway. Each API outcome maps to one gateway method,
 * and its arguments pass straight through.
 */
package com.zaldarix.android.seventasks.login

import com.zaldarix.android.api.providers.AccessTokenApi
import javax.inject.Inject

class AccessTokenGateway @Inject constructor(
    private val accessTokenApi: AccessTokenApi
) : IAccessTokenGateway {
    override fun retrieveTokens(callback: IAccessTokenGateway.Callback, openIdToken: String) {
        accessTokenApi.getAccessToken(openIdToken, object : AccessTokenApi.AccessTokenCallback {
            override fun onAccessTokenReceived(accessToken: String, refreshToken: String) {
                callback.onTokenRetrieveSuccessful(accessToken, refreshToken)
            }

            override fun onAccountLinkingRequired() {
                // The API callback carries no token here, so the openIdToken from the outer call,
                // captured by this object, is handed back.
                callback.onAccountLinkingRequired(openIdToken)
            }

            override fun onFailedToReceiveAccessToken(throwable: Throwable) {
                callback.onFailedToRetrieveTokens(throwable)
            }

            override fun onFailedToParseResponse() {
                callback.onFailedToParseResponse()
            }

        })
    }
}

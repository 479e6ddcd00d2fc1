/*
 * Contract for exchanging an OpenID token for access and refresh tokens, with success, failure,
 * parse failure and account linking reported through Callback.
 */
package com.zaldarix.android.seventasks.login

interface IAccessTokenGateway {
    fun retrieveTokens(callback: Callback, openIdToken: String)

    interface Callback {
        fun onTokenRetrieveSuccessful(accessToken: String, refreshToken: String)
        fun onFailedToRetrieveTokens(throwable: Throwable)
        fun onFailedToParseResponse()
        fun onAccountLinkingRequired(openIdToken: String)
    }
}

/*
 * Contract for linking an openIdToken login to an email and password account, with the outcome
 * reported asynchronously through Callback.
 */
package com.zaldarix.android.lib.login.linkAccount

interface ILinkAccountGateway {
    interface Callback {
        fun onAccountLinkingSuccessful()
        fun onFailedToLinkAccount(throwable: Throwable)
    }

    fun linkAccount(
        openIdToken: String,
        email: String,
        password: String,
        callback: Callback
    )
}

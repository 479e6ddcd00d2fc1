/*
 * Adapts AccountLinkingApi to ILinkAccountGateway by passing itself as the API callback, then
 * relays success or failure to the Callback stored by the latest linkAccount call.
 */
package com.zaldarix.android.lib.login.linkAccount

import com.zaldarix.android.api.providers.AccountLinkingApi

class LinkAccountGateway(
    private val accountLinkingApi: AccountLinkingApi
) : ILinkAccountGateway, AccountLinkingApi.AccountLinkingCallback {
    /**
     * Holds only the most recent caller's callback and is overwritten on each linkAccount call.
     */
    private lateinit var linkAccountCallback: ILinkAccountGateway.Callback

    override fun linkAccount(
        openIdToken: String,
        email: String,
        password: String,
        callback: ILinkAccountGateway.Callback
    ) {
        linkAccountCallback = callback
        accountLinkingApi.linkAccount(this, openIdToken, email, password)
    }

    override fun onAccountsSuccessfullyLinked() {
        linkAccountCallback.onAccountLinkingSuccessful()
    }

    override fun onFailedToLinkAccounts(throwable: Throwable) {
        linkAccountCallback.onFailedToLinkAccount(throwable)
    }
}

/*
 * Decides whether stored credentials allow an automatic login: either a non-empty access token or
 * both email and password, plus a company id.
 */
package com.zaldarix.android.api.login

import com.zaldarix.android.api.utils.AuthenticationStore

class CheckAutoLoginCapabilityUseCase(
    private val authenticationStore: AuthenticationStore
) {
    fun canAutoLogin(): Boolean {
        val hasAuthenticationData = authenticationStore.accessToken.isNotEmpty() ||
                (authenticationStore.email.isNotEmpty() && authenticationStore.password.isNotEmpty())
        // A company id of zero or below blocks auto-login even when credentials exist.
        val hasCompanyId = authenticationStore.companyId > 0
        return hasAuthenticationData && hasCompanyId
    }
}

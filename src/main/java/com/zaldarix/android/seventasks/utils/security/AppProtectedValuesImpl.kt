/*
 * Supplies each value by creating a new Secrets instance and calling its native lookup with this
 * package's name. Nothing is cached, so every read calls into native code again.
 */
package com.zaldarix.android.seventasks.utils.security

class AppProtectedValuesImpl : AppProtectedValues {
    override val googleAuthenticationClientId: String
        get() = Secrets().getGoogleAuthenticationClientIdProd("com.zaldarix.android.seventasks.utils.security")
    override val appleRedirectUri: String
        get() = Secrets().getAppleRedirectUriProd("com.zaldarix.android.seventasks.utils.security")
    override val appleAuthenticationClientId: String
        get() = Secrets().getAppleAuthenticationClientIdProd("com.zaldarix.android.seventasks.utils.security")
}

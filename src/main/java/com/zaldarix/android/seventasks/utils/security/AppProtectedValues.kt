/*
 * Contract for the sign-in client IDs and redirect URI the app needs.
 */
package com.zaldarix.android.seventasks.utils.security

@Suppress("MemberVisibilityCanBePrivate")
interface AppProtectedValues {
    val googleAuthenticationClientId: String
    val appleRedirectUri: String
    val appleAuthenticationClientId: String
}

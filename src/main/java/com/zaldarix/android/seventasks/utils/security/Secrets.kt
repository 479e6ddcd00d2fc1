/*
 * Exposes native functions for protected values. The companion's init block loads the "secrets"
 * library when the class is initialized, so the external methods can bind before first use.
 */
package com.zaldarix.android.seventasks.utils.security

class Secrets {
    external fun getGoogleAuthenticationClientIdProd(packageName: String): String
    external fun getAppleRedirectUriProd(packageName: String): String
    external fun getAppleAuthenticationClientIdProd(packageName: String): String

    companion object {
        init {
            System.loadLibrary("secrets")
        }
    }
}

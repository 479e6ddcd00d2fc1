/*
 * Persists login tokens, credentials and the company id in shared preferences, one key per value,
 * behind the AuthenticationStore interface. Each getter reads its key with an empty string or zero
 * as the default, so an unset value and a cleared one look the same. Setters write with apply, so
 * the new value is visible in memory at once and reaches disk later.
 */
package com.zaldarix.android.seventasks.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.seventasks.utils.sharedPreferences

class SevenTasksAuthenticationStore(
    context: Context,
) : AuthenticationStore {
    private val sharedPreferences = context.sharedPreferences

    /**
     * The !! relies on the non-null default, and the setters here only ever store non-null
     * strings.
     */
    override fun getAccessToken(): String = sharedPreferences.getString(PREF_AUTHORIZATION_ACCESS_TOKEN, "")!!

    override fun setAccessToken(value: String) {
        sharedPreferences.edit().putString(PREF_AUTHORIZATION_ACCESS_TOKEN, value).apply()
    }

    override fun getRefreshToken(): String = sharedPreferences.getString(PREF_AUTHORIZATION_REFRESH_TOKEN, "")!!

    override fun setRefreshToken(value: String) {
        sharedPreferences.edit().putString(PREF_AUTHORIZATION_REFRESH_TOKEN, value).apply()
    }

    override fun getCompanyId(): Int = sharedPreferences.getInt(PREF_COMPANY_ID, 0)

    override fun setCompanyId(value: Int) {
        sharedPreferences.edit().putInt(PREF_COMPANY_ID, value).apply()
    }

    override fun getEmail(): String = sharedPreferences.getString(PREF_LOGIN_EMAIL, "")!!

    override fun setEmail(value: String) {
        sharedPreferences.edit().putString(PREF_LOGIN_EMAIL, value).apply()
    }

    override fun getPassword(): String = sharedPreferences.getString(PREF_LOGIN_PASSWORD, "")!!

    override fun setPassword(value: String) {
        sharedPreferences.edit().putString(PREF_LOGIN_PASSWORD, value).apply()
    }

    /**
     * Overwrites each entry with its default instead of removing the keys, so the getters
     * afterwards read empty values. The Apple ID token entry is left as it is.
     */
    override fun clearCredentials() {
        setAccessToken("")
        setRefreshToken("")
        setCompanyId(0)
        setEmail("")
        setPassword("")
    }

    companion object {
        private const val PREF_AUTHORIZATION_ACCESS_TOKEN = "authorization_access_token"
        private const val PREF_AUTHORIZATION_REFRESH_TOKEN = "authorization_refresh_token"
        private const val PREF_COMPANY_ID = "company_id"
        private const val PREF_LOGIN_EMAIL = "login_email"
        private const val PREF_LOGIN_PASSWORD = "login_password"
        private const val PREF_AUTHORIZATION_APPLE_ID_TOKEN = "authorization_apple_id_token"
    }

    /**
     * The edit extension applies the change asynchronously by default, like the other setters, and
     * no getter in this class reads this key back.
     */
    fun setAuthAppleIdToken(value: String) = sharedPreferences.edit {
        putString(PREF_AUTHORIZATION_APPLE_ID_TOKEN, value)
    }
}

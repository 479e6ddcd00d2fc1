/*
 * Keeps the last login's email, password and company id, plus a location id, in one private
 * SharedPreferences file, and clears them on logout. Every accessor opens that file again by name,
 * so all calls within the app share the same values. Getters fall back to an empty string or -1
 * when nothing was saved.
 */
package com.zaldarix.android.api.utils

import android.content.Context

object SessionUtil {

    val PREF_NAME = "general_settings"
    val PREF_KEY_LOGIN_EMAIL = "login_email"
    val PREF_KEY_LOGIN_PASSWORD = "login_password"
    val PREF_KEY_LOGIN_COMPANY_ID = "login_company_id"
    val PREF_KEY_LOGIN_LOCATION_ID = "login_location_id"

    /**
     * Writes the three values through three separate editors, each applied on its own, and stores
     * no location id.
     */
    fun login(context: Context, email: String, password: String, companyId: Int) {
        setLastLoggedInEmail(context, email)
        setLastLoggedInPassword(context, password)
        setLastLoggedInCompanyId(context, companyId)
    }

    /**
     * Removes all four keys in a single editor so that one apply clears them together; apply
     * updates memory at once and writes to disk in the background.
     */
    fun logout(context: Context) {
        val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()

        editor.remove(PREF_KEY_LOGIN_EMAIL)
        editor.remove(PREF_KEY_LOGIN_PASSWORD)
        editor.remove(PREF_KEY_LOGIN_COMPANY_ID)
        editor.remove(PREF_KEY_LOGIN_LOCATION_ID)

        editor.apply()
    }

    private fun setLastLoggedInEmail(context: Context, email: String) {
        val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(PREF_KEY_LOGIN_EMAIL, email)
        editor.apply()
    }

    /**
     * Returns an empty string when no email is stored, for example after logout.
     */
    fun getLastLoggedInEmail(context: Context): String =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_LOGIN_EMAIL, "")!!

    private fun setLastLoggedInPassword(context: Context, password: String) {
        val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(PREF_KEY_LOGIN_PASSWORD, password)
        editor.apply()
    }

    fun getLastLoggedInPassword(context: Context): String =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_LOGIN_PASSWORD, "")!!

    private fun setLastLoggedInCompanyId(context: Context, companyId: Int) {
        val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(PREF_KEY_LOGIN_COMPANY_ID, companyId)
        editor.apply()
    }

    /**
     * Returns -1 when no company id was saved, for example after logout.
     */
    fun getLastCompany(context: Context): Int =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(PREF_KEY_LOGIN_COMPANY_ID, -1)

    private fun setLastLocation(context: Context, locationId: Int) {
        val editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(PREF_KEY_LOGIN_LOCATION_ID, locationId)
        editor.apply()
    }

    /**
     * Returns -1 when no location id was saved.
     */
    fun getLastLocation(context: Context): Int =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(PREF_KEY_LOGIN_LOCATION_ID, -1)
}

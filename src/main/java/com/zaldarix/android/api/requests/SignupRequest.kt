package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Request object for user signup.
 */
data class SignupRequest(
    @SerializedName("email")
    private val email: String,

    @SerializedName("password")
    private val password: String,

    @SerializedName("firstname")
    private val firstName: String,

    @SerializedName("lastname")
    private val lastName: String,

    @SerializedName("mobile_phone")
    private val mobilePhone: String?,

    @SerializedName("company_name")
    private val companyName: String,

    @SerializedName("country")
    private val country: String?,

    @SerializedName("pos")
    private val pos: String,

    @SerializedName("tos_privacy_consent")
    private val tosPrivacyConsent: Boolean = true,

    @SerializedName("extras")
    private val extras: SignupExtras = SignupExtras()
) {
    /**
     * Additional signup metadata.
     */
    data class SignupExtras(
        @SerializedName("form_type")
        private val formType: String = "android-app",

        @SerializedName("utm_source")
        private val utmSource: String = "mobile-android-app"
    )
}

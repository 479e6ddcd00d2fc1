/*
 * Wraps the profile fields in a single "user" key, so Gson serializes the request body as a nested
 * JSON object.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDate

class UserProfileRequest(
        @SerializedName("user") val user: UserProfile
) {
    /**
     * Gson names each property after its annotation. Birthday is the only nullable field and
     * defaults to null, so callers may leave it out.
     */
    data class UserProfile(
            @SerializedName("id") val userId: Int,
            @SerializedName("firstname") val firstName: String,
            @SerializedName("lastname") val lastName: String,
            @SerializedName("mobile_phone") val mobilePhone: String,
            @SerializedName("birth_date") val birthday: LocalDate? = null,
            @SerializedName("pronouns") val pronouns: String,
            @SerializedName("email") val email: String
    )
}

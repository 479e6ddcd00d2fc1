/*
 * Gson request body with a required email and an optional company id typed as a string.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class PasswordResetRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("company_id")
    val companyId: String? = null
)

/*
 * Gson request body wrapping a single user id under the JSON key user_id.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class RegisterUserWithClairRequest(
    @SerializedName("user_id")
    val userId: Int
)

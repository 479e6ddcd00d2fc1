/*
 * Mutable Gson request body with id, current_password and new_password; every field has a default,
 * so an empty instance can be filled in later.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("current_password") var currentPassword: String = "",
        @SerializedName("new_password") var newPassword: String = ""
)

package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Request data class for updating the device token.
 */
data class UpdateDeviceTokenRequest(
    @SerializedName("old_token")
    val oldToken: String,
    @SerializedName("new_token")
    val newToken: String
)

/*
 * Links a user id to the URL read from the photo key.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class ImageUser(
    @SerializedName("id") val id: Int,
    @SerializedName("photo") val photoUrl: String
)

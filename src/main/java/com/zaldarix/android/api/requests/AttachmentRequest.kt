/*
 * Gson request body sending the encoded image string under the literal key photo.jpg.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class AttachmentRequest(
        @SerializedName("photo.jpg") val encodedImage: String
)

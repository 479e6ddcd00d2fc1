/*
 * Pairs a user id with an encoded photo string, sent under the keys id and photo.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class UserImageRequest(

    @SerializedName("id")
    private val userId: Int,
    @SerializedName("photo")
    private val encodedImage: String

)

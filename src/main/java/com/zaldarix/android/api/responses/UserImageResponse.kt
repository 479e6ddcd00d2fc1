/*
 * Wraps the ImageUser that Gson reads from the response's user key.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class UserImageResponse(

    @SerializedName("user")
    val user: ImageUser

)

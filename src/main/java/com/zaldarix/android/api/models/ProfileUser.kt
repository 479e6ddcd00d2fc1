package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.interfaces.ProfileInterface

/**
 * The user a notification is about, as its payload names them.
 */
data class ProfileUser(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("first_name") override val firstName: String = "",
    @SerializedName("last_name") override val lastName: String = "",
    @SerializedName("photo") override val profileImageUrl: String = ""
) : ProfileInterface

package com.zaldarix.android.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A co-worker as listed by the v2 contacts endpoint. Every property has a default, so Contact()
 * stands for an unknown user.
 */
@Parcelize
data class Contact(
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("company_id") val companyId: Int = 0,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("photo") val profileImageUrl: String = ""
) : Parcelable

package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * String token returned from Google Sign-In
 *
 */
data class GoogleIdTokenContainer(
    @SerializedName("token")
    val googleIdToken: String
)

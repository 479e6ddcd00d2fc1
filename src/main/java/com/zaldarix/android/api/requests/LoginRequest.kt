package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of POST users/login: the same JSON AuthorizationInterceptor builds for a Basic login.
 */
data class LoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)

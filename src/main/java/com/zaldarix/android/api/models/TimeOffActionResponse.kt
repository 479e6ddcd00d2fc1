/*
 * Response model exposing the JSON id field as timeOffId.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

data class TimeOffActionResponse(
        @SerializedName("id")
        val timeOffId: Int
)

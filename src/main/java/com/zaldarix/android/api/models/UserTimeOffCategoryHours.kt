/*
 * Pairs a user ID with an hours total for one time-off category.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * Because hours is a Float, fractional values such as 7.5 are kept.
 */
data class UserTimeOffCategoryHours(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("category")
    val category: TimeOffCategoryKey,
    @SerializedName("hours")
    val hours: Float,
)

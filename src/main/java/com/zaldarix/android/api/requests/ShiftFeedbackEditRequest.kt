package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ShiftFeedbackRating

/**
 * Request to edit a shift feedback entry.
 */
data class ShiftFeedbackEditRequest(
    @SerializedName("rating")
    val rating: ShiftFeedbackRating? = null,
    @SerializedName("comments")
    val comments: String? = null,
    @SerializedName("dismissed")
    val isDismissed: Boolean? = null
)

/*
 * Gson maps an optional message plus the approved and confirm flags from JSON.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class ApproveTimePunchResponse(
        @SerializedName("message") val message: String?,
        @SerializedName("approved") val isApproved: Boolean,
        @SerializedName("confirm") val requiresConfirmation: Boolean
)

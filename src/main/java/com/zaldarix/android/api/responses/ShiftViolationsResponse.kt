/*
 * Gson reads the violations array of a response into a list of shift violations.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.ShiftViolation

public data class ShiftViolationsResponse(
    @SerializedName("violations")
    val violations: List<ShiftViolation>
)

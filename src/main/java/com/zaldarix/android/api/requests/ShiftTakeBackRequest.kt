package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Request object to take back a shift.
 */
data class ShiftTakeBackRequest(
    @SerializedName("shift_id")
    val shiftId: Int
)

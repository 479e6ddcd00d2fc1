/*
 * Wraps a shift id and the split's start and end times so Gson writes them nested under a "shift"
 * key.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalTime

/**
 * Data required to split a shift.
 */
class ShiftSplitRequest(shiftId: Int, splitStart: LocalTime, splitEnd: LocalTime) {

    /**
     * Built from the constructor arguments, which are kept nowhere else in the request.
     */
    @SerializedName("shift")
    private val shift: ShiftSplit = ShiftSplit(shiftId, splitStart, splitEnd)

    private data class ShiftSplit(
        @SerializedName("id")
        val shiftId: Int,
        @SerializedName("starting_at")
        val splitStart: LocalTime,
        @SerializedName("ending_at")
        val splitEnd: LocalTime
    )
}

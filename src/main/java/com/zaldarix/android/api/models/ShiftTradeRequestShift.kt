/*
 * Describes one shift within a trade request, mapping the short JSON keys "close" and "bd" onto
 * named Boolean flags alongside its times and user.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

data class ShiftTradeRequestShift (
    @SerializedName("id")
    val shiftId: Int,
    @SerializedName("start")
    val start: OffsetDateTime,
    @SerializedName("end")
    val end: OffsetDateTime,
    @SerializedName("close")
    val isClose: Boolean,
    @SerializedName("bd")
    val isBusinessDecline: Boolean,
    @SerializedName("user")
    val shiftTradeUser: ProfileUser
) {

}

/*
 * Shift details nested in the completion and manager-approval payloads, filled by Gson from the
 * JSON keys named on each field.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

data class ShiftTradeNotificationShift(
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
    @SerializedName("shift_location")
    val shiftLocation: String,
    @SerializedName("shift_department")
    val shiftDepartment: String?,
    @SerializedName("shift_role")
    val shiftRole: String?,
    @SerializedName("user")
    val shiftTradeUser: ProfileUser
)

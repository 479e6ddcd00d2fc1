/*
 * Base for notifications about a single shift. Each subclass supplies a payload whose shift id,
 * start and end dates, flags and location, department and role labels Gson fills from the JSON
 * keys shown. Both classes are abstract, so concrete payloads must subclass ShiftPayload.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

abstract class ShiftNotification : Notification() {
  abstract val payload: ShiftPayload

  abstract class ShiftPayload(
    @SerializedName("shift_id")
    val shiftId: Int = 0,

    @SerializedName("start_date")
    val startDate: LocalDateTime = LocalDateTime.now(),

    @SerializedName("end_date")
    val endDate: LocalDateTime = LocalDateTime.now(),

    @SerializedName("close")
    val isClose: Boolean = false,

    @SerializedName("bd")
    val isBusinessDecline: Boolean = false,

    @SerializedName("shift_location")
    val shiftLocation: String = "",

    @SerializedName("shift_department")
    val shiftDepartment: String? = null,

    @SerializedName("shift_role")
    val shiftRole: String? = null
  )
}

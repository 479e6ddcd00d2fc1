/*
 * Holds the filter choices for a roster talk query, with JSON keys set by SerializedName.
 * Department, role, shift date, date and the manager flag are nullable, while location and status
 * fall back to 0 and UNKNOWN.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.RosterTalkShiftDateType
import com.zaldarix.android.api.enums.RosterTalkStatus
import org.threeten.bp.LocalDate

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class RosterTalkFilterData(
    @SerializedName("location_id") val locationId: Int = 0,
    @SerializedName("department_id") val departmentId: Int? = null,
    @SerializedName("role_id") val roleId: Int? = null,
    @SerializedName("shift_date") val shiftDate: RosterTalkShiftDateType? = null,
    @SerializedName("status") val status: RosterTalkStatus = RosterTalkStatus.UNKNOWN,
    @SerializedName("date") val date: LocalDate? = null,
    @SerializedName("manager_on_duty") val isManagerOnDuty: Boolean? = null,
    )

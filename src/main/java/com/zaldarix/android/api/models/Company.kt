package com.zaldarix.android.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.AccountStatus
import kotlinx.parcelize.Parcelize

/**
 * A company as the v1 API sends it. The JSON keys are those SevenCompany.fromJSONObject reads,
 * so AuthorizedUser can convert a Company into a SevenCompany.
 */
@Parcelize
data class Company(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("start_week_on") val startWeekOn: Int = 0,
    @SerializedName("using_events") val usingEvents: Boolean = false,
    @SerializedName("weekly_availability") val weeklyAvailability: Boolean = false,
    @SerializedName("employee_availability") val employeeAvailability: Boolean = false,
    @SerializedName("notify_with_shifts") val notifyWithShifts: Boolean = false,
    @SerializedName("contact_page") val contactPage: Boolean = false,
    @SerializedName("wall_page") val wallPage: Boolean = false,
    @SerializedName("shift_pool") val hasShiftPool: Boolean = false,
    @SerializedName("shift_pool_require_approval") val shiftPoolRequireApproval: Boolean = false,
    @SerializedName("shift_splitting") val shiftSplitting: Boolean = false,
    @SerializedName("private_scheduling") val privateScheduling: Boolean = false,
    @SerializedName("wage_based_roles") val wageBasedRoles: Boolean = false,
    @SerializedName("ot_alerts") val otAlerts: Boolean = false,
    @SerializedName("status") val status: AccountStatus = AccountStatus.UNKNOWN,
    @SerializedName("signup_utm_source") val signupUtmSource: String = "",
    @SerializedName("has_demo") val hasDemo: Boolean = false
) : Parcelable

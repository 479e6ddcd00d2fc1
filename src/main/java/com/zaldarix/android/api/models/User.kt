package com.zaldarix.android.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.SkillLevel
import com.zaldarix.android.api.enums.UserType
import com.zaldarix.android.api.enums.WageType
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

/**
 * A user as the v1 API sends it. The JSON keys are those SevenUser.fromJSONObject reads, so
 * LegacyModelUtil can convert a User into a SevenUser; the notification flags are vars because
 * AuthorizedUser edits them before saving.
 */
@Parcelize
data class User(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("employee_id") val employeeId: String = "",
    @SerializedName("company_id") val companyId: Int = 0,
    @SerializedName("skill_level") val skillLevel: SkillLevel = SkillLevel.UNKNOWN,
    @SerializedName("max_weekly_hours") val maxWeeklyHours: String = "",
    @SerializedName("hourly_wage") val hourlyWage: Double = 0.0,
    @SerializedName("user_type_id") val userType: UserType = UserType.UNKNOWN,
    @SerializedName("firstname") var firstName: String = "",
    @SerializedName("lastname") var lastName: String = "",
    @SerializedName("home_phone") val phone: String = "",
    @SerializedName("mobile_phone") var mobilePhone: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("photo") var profileImageUrl: String = "",
    @SerializedName("notes") val notes: String = "",
    @SerializedName("hire_date") val hireDate: LocalDate? = null,
    @SerializedName("birth_date") val birthday: LocalDate? = null,
    @SerializedName("last_login") val lastLogin: ZonedDateTime? = null,
    @SerializedName("wage_type") val wageType: WageType = WageType.UNKNOWN,
    @SerializedName("address") val address: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("prov_state") val provState: String = "",
    @SerializedName("postal_zip") val postalZip: String = "",
    @SerializedName("appear_as_employee") val appearAsEmployee: Boolean = false,
    @SerializedName("push") var pushEnabled: Boolean = false,
    @SerializedName("sms_me_schedules") var smsMeSchedules: Boolean = false,
    @SerializedName("sms_me_shiftpool") var smsMeShiftPool: Boolean = false,
    @SerializedName("sms_me_timeoff_requests") var smsMeTimeOffRequests: Boolean = false,
    @SerializedName("sms_me_global_messages") var smsMeGlobalMessages: Boolean = false,
    @SerializedName("email_me_schedules") var emailMeSchedules: Boolean = false,
    @SerializedName("email_me_shiftpool") var emailMeShiftPool: Boolean = false,
    @SerializedName("email_me_timeoff_requests") var emailMeTimeOff: Boolean = false,
    @SerializedName("email_me_availability_changes") var emailMeAvailabilityChanges: Boolean = false,
    @SerializedName("sms_me_shiftpool_requests") var smsMeShiftPoolRequests: Boolean = false,
    @SerializedName("email_me_shiftpool_requests") var emailMeShiftPoolRequests: Boolean = false,
    @SerializedName("email_me_new_wall_posts") var emailMeMessaging: Boolean = false,
    @SerializedName("mobile_me_wall_posts") var smsMeMessaging: Boolean = false,
    @SerializedName("email_me_logbook_posts") var emailMeLogbookPosts: Boolean = false,
    @SerializedName("mobile_me_logbook_posts") var smsMeLogbookPosts: Boolean = false,
    @SerializedName("email_me_late_punch_in") var emailMeLatePunchIn: Boolean = false,
    @SerializedName("sms_me_late_punch_in") var smsMeLatePunchIn: Boolean = false,
    @SerializedName("notify_ot_risk") var notifyOvertimeRisk: Boolean = false,
    @SerializedName("notify_ot_actual") var notifyOvertimeActual: Boolean = false,
    @SerializedName("invited") val inviteSent: LocalDateTime? = null,
    @SerializedName("invite_accepted") val inviteAccepted: LocalDateTime? = null,
    @SerializedName("invite_expiry") val inviteExpiry: LocalDateTime? = null,
    @SerializedName("referral_code") val referralCode: String = "",
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("identity_id") val identityId: Int? = null
) : Parcelable {

    /**
     * Employers, managers and assistant managers count as privileged.
     */
    val isPrivileged: Boolean
        get() = userType == UserType.EMPLOYER || userType == UserType.MANAGER ||
            userType == UserType.ASSISTANT_MANAGER
}

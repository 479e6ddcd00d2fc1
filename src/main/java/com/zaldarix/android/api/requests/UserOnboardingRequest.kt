/*
 * Builds an onboarding body whose only top-level key, user, holds the id, birth date, phone and
 * email preferences. The init block packs the plain constructor parameters into OnboardingUser.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

class UserOnboardingRequest(
    userId: Int,
    birthDate: LocalDate?,
    mobilePhone: String?,
    enableEmailNotifications: Boolean
) {

    @SerializedName("user")
    val user: OnboardingUser

    init {
        user = OnboardingUser(userId, birthDate, mobilePhone, enableEmailNotifications)
    }

    data class OnboardingUser(
        @SerializedName("id")
        val userId: Int,
        @SerializedName("birth_date")
        val birthDate: LocalDate?,
        @SerializedName("mobile_phone")
        val mobilePhone: String?,
        val enableEmailNotifications: Boolean
    ) {
        /**
         * All seven email flags start from enableEmailNotifications. Because they are vars outside
         * the primary constructor, each can be set on its own, but the data class equals and
         * hashCode ignore them, and copy resets them from that flag.
         */
        @SerializedName("email_me_schedules")
        var emailMeSchedules: Boolean = enableEmailNotifications

        @SerializedName("email_me_shiftpool")
        var emailMeShiftPool: Boolean = enableEmailNotifications

        @SerializedName("email_me_timeoff_requests")
        var emailMeTimeOff: Boolean = enableEmailNotifications

        @SerializedName("email_me_availability_changes")
        var emailMeAvailabilityChanges: Boolean = enableEmailNotifications

        @SerializedName("email_me_shiftpool_requests")
        var emailMeShiftPoolRequests: Boolean = enableEmailNotifications

        @SerializedName("email_me_new_wall_posts")
        var emailMeMessaging: Boolean = enableEmailNotifications

        @SerializedName("email_me_logbook_posts")
        var emailMeLogbookPosts: Boolean = enableEmailNotifications
    }
}

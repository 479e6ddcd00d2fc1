/*
 * Holds a user's notification preferences as sixteen boolean flags. Gson maps each flag to and
 * from a snake_case JSON key through its SerializedName annotation.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * The annotation, not the property name, sets the JSON key. For example, smsMeMessaging reads
 * mobile_me_wall_posts and emailMeTimeOff reads email_me_timeoff_requests, so renaming a property
 * leaves the JSON unchanged. Every flag is a var, so a loaded object can be changed in place, and
 * copy and equality cover all sixteen flags.
 */
data class UserNotificationSettings(
    @SerializedName("sms_me_schedules")
    var smsMeSchedules: Boolean,
    @SerializedName("sms_me_shiftpool")
    var smsMeShiftPool: Boolean,
    @SerializedName("sms_me_timeoff_requests")
    var smsMeTimeOffRequests: Boolean,
    @SerializedName("sms_me_global_messages")
    var smsMeGlobalMessages: Boolean,
    @SerializedName("email_me_schedules")
    var emailMeSchedules: Boolean,
    @SerializedName("email_me_shiftpool")
    var emailMeShiftPool: Boolean,
    @SerializedName("email_me_timeoff_requests")
    var emailMeTimeOff: Boolean,
    @SerializedName("email_me_availability_changes")
    var emailMeAvailabilityChanges: Boolean,
    @SerializedName("sms_me_shiftpool_requests")
    var smsMeShiftPoolRequests: Boolean,
    @SerializedName("email_me_shiftpool_requests")
    var emailMeShiftPoolRequests: Boolean,
    @SerializedName("email_me_new_wall_posts")
    var emailMeMessaging: Boolean,
    @SerializedName("email_me_logbook_posts")
    var emailMeLogbookPosts: Boolean,
    @SerializedName("mobile_me_wall_posts")
    var smsMeMessaging: Boolean,
    @SerializedName("mobile_me_logbook_posts")
    var smsMeLogbookPosts: Boolean,
    @SerializedName("notify_ot_risk")
    var notifyOvertimeRisk: Boolean,
    @SerializedName("notify_ot_actual")
    var notifyOvertimeActual: Boolean,
)

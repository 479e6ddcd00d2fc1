/*
 * Notification for published open shifts that overrides ScheduleNotification's payload, defaulting
 * it to an empty SchedulePayload.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

class OpenShiftsPublishedNotification(
    @SerializedName("payload") override val payload: ScheduleNotification.SchedulePayload = ScheduleNotification.SchedulePayload()
) : ScheduleNotification()

/*
 * A notification whose payload carries the availability id and the approve or decline outcome.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.NotificationActionType

/**
 * Tells that a weekly availability was approved or declined.
 */
data class WeeklyAvailabilityNotification(@SerializedName("payload") val payload: WeeklyAvailabilityPayload = WeeklyAvailabilityPayload()) : Notification() {
    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor; fields missing
     * from the JSON keep 0 and UNKNOWN.
     */
    class WeeklyAvailabilityPayload(
        @SerializedName("availability_id") val availabilityId: Int = 0,
        @SerializedName("status") val status: NotificationActionType = NotificationActionType.UNKNOWN
    )
}

/*
 * Notification subtype that carries an availability id and an action status; every parameter has a
 * default, so both classes can be built with no arguments, giving id 0 and status UNKNOWN.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.NotificationActionType

data class RepeatingAvailabilityNotification(@SerializedName("payload") val payload: RepeatingAvailabilityPayload = RepeatingAvailabilityPayload()) : Notification() {
    class RepeatingAvailabilityPayload(
        @SerializedName("availability_id") val availabilityId: Int = 0,
        @SerializedName("status") val status: NotificationActionType = NotificationActionType.UNKNOWN
    )
}

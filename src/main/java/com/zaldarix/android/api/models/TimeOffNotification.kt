/*
 * Models a time-off notification whose JSON payload names the request, its date range and an
 * action type.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.NotificationActionType
import org.threeten.bp.LocalDateTime

data class TimeOffNotification(
        @SerializedName("payload") val payload: TimeOffPayload = TimeOffPayload()
) : Notification() {

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and absent JSON fields
     * keep these values, with both dates set to construction time.
     */
    class TimeOffPayload(
            @SerializedName("timeoff_id") val timeOffId: Int = 0,
            @SerializedName("is_partial") val isPartial: Boolean = false,
            @SerializedName("start_date") val startDate: LocalDateTime = LocalDateTime.now(),
            @SerializedName("end_date") val endDate: LocalDateTime = LocalDateTime.now(),
            @SerializedName("status_action_message") val statusActionMessage: String = "",
            @SerializedName("action_type") val actionType: NotificationActionType = NotificationActionType.UNKNOWN
    )
}

/*
 * Gson model for a shift notification whose payload holds an action_type, which defaults to
 * UNKNOWN. It builds on the shift notification and payload base types.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.NotificationActionType

data class ShiftApprovedDeclinedNotification(
    @SerializedName("payload") override val payload: ShiftApprovedDeclinedPayload = ShiftApprovedDeclinedPayload()
) : ShiftNotification() {

    data class ShiftApprovedDeclinedPayload(
        @SerializedName("action_type") val actionType: NotificationActionType = NotificationActionType.UNKNOWN
    ) : ShiftPayload()
}

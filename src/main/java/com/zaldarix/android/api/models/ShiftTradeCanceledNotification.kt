/*
 * Gson model for a shift trade cancellation notice; the "payload" JSON object maps to the nested
 * class, which holds the request UUID and the "action_user".
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ShiftTradeCanceledNotification(
    @SerializedName("payload")
    val payload: ShiftTradeCanceledPayload,
) : Notification() {
    class ShiftTradeCanceledPayload(
        @SerializedName("shift_pool_request_uuid")
        val requestUUID: UUID,
        @SerializedName("action_user")
        val user: ProfileUser
    )
}

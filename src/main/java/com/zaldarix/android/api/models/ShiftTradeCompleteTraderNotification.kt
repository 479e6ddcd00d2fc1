/*
 * Gson model for a completed shift trade notice sent to the trader; its payload holds the request
 * UUID and the "user".
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ShiftTradeCompleteTraderNotification(
    @SerializedName("payload")
    val payload: ShiftTradeCompleteTraderPayload
) : Notification() {
    /**
     * The "shift" object is read through ShiftTradeNotificationShift, so it follows that class's
     * JSON keys.
     */
    class ShiftTradeCompleteTraderPayload(
        @SerializedName("shift_pool_request_uuid")
        val requestUuid: UUID,
        @SerializedName("user")
        val requestUser: ProfileUser,
        @SerializedName("shift")
        val requestShift: ShiftTradeNotificationShift
    )
}

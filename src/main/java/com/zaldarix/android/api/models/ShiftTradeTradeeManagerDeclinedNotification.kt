/*
 * Holds a notification parsed from JSON whose payload names a pool request by UUID, one shift and
 * the user who acted.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ShiftTradeTradeeManagerDeclinedNotification(
    @SerializedName("payload")
    val payload: ShiftTradeTradeeManagerDeclinedPayload
) : Notification() {


    class ShiftTradeTradeeManagerDeclinedPayload(
        @SerializedName("shift_pool_request_uuid")
        val requestUuid: UUID,
        @SerializedName("shift")
        val requestShift: ShiftTradeNotificationShift,
        @SerializedName("action_user")
        val actionUser: ProfileUser
    ) {

    }
}

/*
 * Holds a notification parsed from JSON whose payload carries only a pool request UUID and the
 * acting user, with no shift details.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ShiftTradeTraderManagerDeclinedNotification(
    @SerializedName("payload")
    val payload: ShiftTradeTraderManagerDeclinedPayload
) : Notification() {


    class ShiftTradeTraderManagerDeclinedPayload(
            @SerializedName("shift_pool_request_uuid")
            val requestUuid: UUID,
            @SerializedName("action_user")
            val requestUser: ProfileUser
    ) {

    }
}

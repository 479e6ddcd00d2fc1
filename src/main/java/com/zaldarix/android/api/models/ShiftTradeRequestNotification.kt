/*
 * Holds a shift trade request notification parsed from JSON, whose "payload" key carries a pool
 * request UUID and two shifts.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ShiftTradeRequestNotification(
    @SerializedName("payload")
    val payload: ShiftTradeRequestPayload
) : Notification() {


    /**
     * Trader and tradee shifts use the same shift type.
     */
    class ShiftTradeRequestPayload(
        @SerializedName("shift_pool_request_uuid")
        val requestUuid: UUID,
        @SerializedName("trader_shift")
        val traderShift: ShiftTradeRequestShift,
        @SerializedName("tradee_shift")
        val tradeeShift: ShiftTradeRequestShift
    ) {

    }
}

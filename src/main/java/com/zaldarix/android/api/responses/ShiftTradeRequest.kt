/*
 * Gson maps a shift trade request with its UUID, status, shift id, optional expiry time and
 * comments. It also holds the offers made, the bids placed and the events recorded for it. Only
 * expiresAt is declared nullable.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ShiftTradeStatus
import com.zaldarix.android.api.models.ShiftTradeBid
import org.threeten.bp.OffsetDateTime
import java.util.UUID

data class ShiftTradeRequest(
    @SerializedName("uuid") val uuid: UUID,
    @SerializedName("status") val status: ShiftTradeStatus,
    @SerializedName("shift_id") val shiftId: Int,
    @SerializedName("expires_at") val expiresAt: OffsetDateTime?,
    @SerializedName("comments") val comments: String,
    @SerializedName("offers") val offers: List<ShiftTradeOffer>,
    @SerializedName("bids") val bids: List<ShiftTradeBid>,
    @SerializedName("events") val events: List<ShiftTradeEvent>
)

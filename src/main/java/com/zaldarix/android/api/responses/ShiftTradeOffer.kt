/*
 * Gson maps one shift trade offer: its UUID, its offer type, its company, the trade shift it
 * targets, and the ids of the user it goes to and the user who made it.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ShiftPoolV2OfferType
import java.util.UUID

data class ShiftTradeOffer(
    @SerializedName("uuid") val uuid: UUID,
    @SerializedName("type") val type: ShiftPoolV2OfferType,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("trade_shift_id") val tradeShiftId: Int,
    @SerializedName("offer_to_user_id") val offerToUserId: Int,
    @SerializedName("offered_by_user_id") val offerByUserId: Int
)

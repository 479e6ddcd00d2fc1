package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ShiftPoolOfferType
import com.zaldarix.android.api.enums.ShiftStatus

/**
 * Data required to offer up a shift.
 */
data class ShiftOfferUpRequest(
    @SerializedName("shift_id")
    val shiftId: Int,
    @SerializedName("offer_type")
    val offerType: ShiftPoolOfferType,
    @SerializedName("status")
    val status: ShiftStatus,
    @SerializedName("comments")
    val comments: String? = null,
    @SerializedName("offer_id")
    val idsToOfferTo: String? = null
)

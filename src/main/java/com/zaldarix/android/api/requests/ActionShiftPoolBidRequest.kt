/*
 * Gson request body carrying one bid UUID under shift_pool_bid_uuid.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ActionShiftPoolBidRequest(
    @SerializedName("shift_pool_bid_uuid") val bidUuid: UUID
)

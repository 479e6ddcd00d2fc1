/*
 * Gson request body carrying a single integer shift_pool_bid_id.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class CancelBidOnShiftRequest(
    @SerializedName("shift_pool_bid_id") val shiftPoolBidId: Int
)

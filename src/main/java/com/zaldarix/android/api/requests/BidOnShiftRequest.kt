/*
 * Gson request body pairing an integer shift_pool_id with a user_id.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class BidOnShiftRequest(
    @SerializedName("shift_pool_id") val shiftPoolId: Int,
    @SerializedName("user_id") val userId: Int
)

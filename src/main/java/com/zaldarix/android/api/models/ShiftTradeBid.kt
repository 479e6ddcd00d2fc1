/*
 * Pairs a trade bid's UUID with the bidding user's id; not Parcelable.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ShiftTradeBid(
    @SerializedName("uuid")
    val uuid: UUID,
    @SerializedName("bid_user_id")
    val userId: Int
)

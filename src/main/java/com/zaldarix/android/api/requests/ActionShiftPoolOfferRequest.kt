/*
 * Gson request body carrying one offer UUID under shift_pool_offer_uuid.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ActionShiftPoolOfferRequest(
    @SerializedName("shift_pool_offer_uuid") val offerUuid: UUID
)

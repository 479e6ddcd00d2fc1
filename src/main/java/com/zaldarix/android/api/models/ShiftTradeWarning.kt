package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ShiftTradeWarningType

/**
 * A warning on a v2 shift pool request (GET shift_pool_requests/{uuid}/warnings).
 */
class ShiftTradeWarning(
    @SerializedName("type") val type: ShiftTradeWarningType = ShiftTradeWarningType.UNKNOWN
)

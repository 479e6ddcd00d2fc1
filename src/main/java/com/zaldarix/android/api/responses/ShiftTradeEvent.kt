/*
 * Gson reads one shift trade event and keeps only its type field.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ShiftTradeEventType

data class ShiftTradeEvent(
    @SerializedName("type") val type: ShiftTradeEventType
)

/*
 * Converts ShiftTradeStatus to and from its apiValue string for Gson.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.ShiftTradeStatus
import java.lang.reflect.Type

class ShiftTradeStatusConverter : JsonSerializer<ShiftTradeStatus>,
    JsonDeserializer<ShiftTradeStatus> {

    override fun serialize(
        src: ShiftTradeStatus, type: Type?, context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src.apiValue)

    override fun deserialize(
        json: JsonElement, type: Type?, context: JsonDeserializationContext?
    ): ShiftTradeStatus {
        // An unrecognised status string falls back to PENDING, so callers treat such a trade as
        // pending. When several constants share a value, the first one declared wins.
        return ShiftTradeStatus.values().firstOrNull { it.apiValue == json.asString }
            ?: ShiftTradeStatus.PENDING
    }
}

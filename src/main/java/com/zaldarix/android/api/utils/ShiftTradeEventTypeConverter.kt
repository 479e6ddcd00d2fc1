/*
 * Converts ShiftTradeEventType to and from its apiValue string for Gson.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.ShiftTradeEventType
import java.lang.reflect.Type

class ShiftTradeEventTypeConverter : JsonSerializer<ShiftTradeEventType>,
    JsonDeserializer<ShiftTradeEventType> {

    override fun serialize(
        src: ShiftTradeEventType, type: Type?, context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src.apiValue)

    override fun deserialize(
        json: JsonElement, type: Type?, context: JsonDeserializationContext?
    ): ShiftTradeEventType {
        // Runs a linear search over all constants, comparing each apiValue with the element's
        // string. The first equal value is returned, and an unmatched string falls back to
        // UNKNOWN, so unexpected event types never throw here.
        return ShiftTradeEventType.values().firstOrNull { it.apiValue == json.asString }
            ?: ShiftTradeEventType.UNKNOWN
    }
}

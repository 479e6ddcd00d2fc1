/*
 * Converts ShiftPoolV2OfferType to and from its apiValue string for Gson, and an unrecognised
 * value never makes deserialization fail.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.ShiftPoolV2OfferType
import java.lang.reflect.Type

class ShiftPoolV2OfferTypeConverter : JsonSerializer<ShiftPoolV2OfferType>,
    JsonDeserializer<ShiftPoolV2OfferType> {

    override fun serialize(
        src: ShiftPoolV2OfferType, type: Type?, context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src.apiValue)

    override fun deserialize(
        json: JsonElement, type: Type?, context: JsonDeserializationContext?
    ): ShiftPoolV2OfferType {
        // Scans every constant for a matching apiValue and returns the first match. A string that
        // matches none becomes UNKNOWN instead of raising an exception.
        return ShiftPoolV2OfferType.values().firstOrNull { it.apiValue == json.asString }
            ?: ShiftPoolV2OfferType.UNKNOWN
    }
}

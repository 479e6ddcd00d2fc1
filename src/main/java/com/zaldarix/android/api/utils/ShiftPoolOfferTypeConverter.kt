/*
 * Gson converter for ShiftPoolOfferType whose two directions use different forms of the value.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.ShiftPoolOfferType
import java.lang.reflect.Type

class ShiftPoolOfferTypeConverter : JsonSerializer<ShiftPoolOfferType>,
    JsonDeserializer<ShiftPoolOfferType> {

    /**
     * Writes apiStringValue, the enum's string form.
     */
    override fun serialize(
        src: ShiftPoolOfferType, type: Type?, context: JsonSerializationContext?
    ): JsonElement = JsonPrimitive(src.apiStringValue)

    override fun deserialize(
        json: JsonElement, type: Type?, context: JsonDeserializationContext?
    ): ShiftPoolOfferType {
        // Reads the element as an int and looks it up with fromApiValue, so incoming JSON carries
        // the numeric form while outgoing JSON carries the string form.
        return ShiftPoolOfferType.fromApiValue(json.asInt)
    }
}

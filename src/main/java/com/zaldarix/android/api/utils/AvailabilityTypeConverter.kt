/*
 * Bridges AvailabilityType and its numeric API form for Gson: serialize writes the enum's apiValue
 * as a JSON primitive, and deserialize reads the element as an Int and resolves it with
 * AvailabilityType.fromApiValue.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.AvailabilityType
import java.lang.reflect.Type

class AvailabilityTypeConverter : JsonSerializer<AvailabilityType>, JsonDeserializer<AvailabilityType> {

    override fun serialize(src: AvailabilityType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AvailabilityType {
        return AvailabilityType.fromApiValue(json.asInt)
    }
}

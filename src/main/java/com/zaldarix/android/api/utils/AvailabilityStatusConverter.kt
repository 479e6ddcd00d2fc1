/*
 * Bridges AvailabilityStatus and its numeric API form for Gson: serialize writes the enum's
 * apiValue as a JSON primitive, and deserialize reads the element as an Int and looks it up with
 * AvailabilityStatus.fromApiValue, keeping both directions symmetric.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.AvailabilityStatus
import java.lang.reflect.Type

class AvailabilityStatusConverter : JsonSerializer<AvailabilityStatus>, JsonDeserializer<AvailabilityStatus> {

    override fun serialize(src: AvailabilityStatus, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override
    fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AvailabilityStatus {
        return AvailabilityStatus.fromApiValue(json.asInt)
    }
}

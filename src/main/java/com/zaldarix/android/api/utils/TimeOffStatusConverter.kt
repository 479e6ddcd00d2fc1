/*
 * Gson calls serialize when writing a TimeOffStatus and deserialize when reading one. The
 * converter holds no state and adds no checks of its own, so codes that fromApiValue does not know
 * are left to that method.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.TimeOffStatus
import java.lang.reflect.Type

/**
 * Maps TimeOffStatus to and from the integer code the API uses, through apiValue and fromApiValue.
 */
class TimeOffStatusConverter : JsonSerializer<TimeOffStatus>, JsonDeserializer<TimeOffStatus> {

    override fun serialize(src: TimeOffStatus, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimeOffStatus {
        // asInt also takes a quoted "2" and truncates a JSON 2.7 to 2 before the lookup.
        // Non-numeric text or a JSON object throws instead.
        return TimeOffStatus.fromApiValue(json.asInt)
    }
}

/*
 * Writes PunchType as its apiValue and reads it back through fromApiValue on the element's string
 * form.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.PunchType
import java.lang.reflect.Type

class PunchTypeConverter :
    JsonSerializer<PunchType>,
    JsonDeserializer<PunchType> {
    override fun serialize(
        src: PunchType,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PunchType {
        // A numeric JSON value is accepted here as its string, so 2 becomes "2" before the lookup.
        return PunchType.fromApiValue(json.asString)
    }
}

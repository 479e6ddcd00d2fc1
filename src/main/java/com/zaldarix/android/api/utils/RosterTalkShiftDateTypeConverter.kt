/*
 * Converts RosterTalkShiftDateType to and from JSON for Gson. It writes the enum's apiValue as a
 * primitive and reads the element back as a string through fromApiValue.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.RosterTalkShiftDateType
import java.lang.reflect.Type

class RosterTalkShiftDateTypeConverter : JsonSerializer<RosterTalkShiftDateType>,
    JsonDeserializer<RosterTalkShiftDateType> {

    /**
     * The return type is JsonPrimitive, narrower than the JsonElement the interface declares,
     * which Kotlin allows for an override.
     */
    override fun serialize(
        src: RosterTalkShiftDateType,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonPrimitive = JsonPrimitive(src.apiValue)

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): RosterTalkShiftDateType = RosterTalkShiftDateType.fromApiValue(json.asString)
}

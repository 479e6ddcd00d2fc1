package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.SkillLevel
import java.lang.reflect.Type

/**
 * Maps SkillLevel to and from the integer code the API uses, through apiValue and fromApiValue.
 */
class SkillLevelConverter : JsonSerializer<SkillLevel>, JsonDeserializer<SkillLevel> {

    override fun serialize(src: SkillLevel, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SkillLevel {
        return SkillLevel.fromApiValue(json.asInt)
    }
}

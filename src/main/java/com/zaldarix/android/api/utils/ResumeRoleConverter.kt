/*
 * Maps ResumeRole to and from its JSON string form for Gson. serialize writes the enum's apiValue,
 * and deserialize reads the element as a string and hands it to ResumeRole.fromApiValue, so both
 * directions share the one apiValue mapping.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.ResumeRole
import java.lang.reflect.Type

class ResumeRoleConverter : JsonSerializer<ResumeRole>, JsonDeserializer<ResumeRole> {
    override fun serialize(src: ResumeRole, type: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.apiValue)

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext?): ResumeRole =
        ResumeRole.fromApiValue(json.asString)
}

package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The v1 API sends some flags as 0 or 1 and others as true or false; both read as a Boolean.
 * Any non-zero number is true.
 */
class IntAsBooleanDeserializer : JsonDeserializer<Boolean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isNumber -> primitive.asInt != 0
            else -> primitive.asString == "true" || primitive.asString == "1"
        }
    }
}

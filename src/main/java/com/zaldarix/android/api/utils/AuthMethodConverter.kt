/*
 * Bridges AuthMethods and its string API form for Gson: serialize writes the enum's apiValue as a
 * JSON primitive, and deserialize reads the element as a string and resolves it through
 * AuthMethods.fromApiValue.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.AuthMethods
import java.lang.reflect.Type

class AuthMethodConverter : JsonSerializer<AuthMethods>, JsonDeserializer<AuthMethods> {

    override fun serialize(src: AuthMethods, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AuthMethods {
        return AuthMethods.fromApiValue(json.asString)
    }
}

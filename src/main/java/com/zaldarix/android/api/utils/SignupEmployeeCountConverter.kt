/*
 * Gson converter for SignupEmployeeCount. It writes the enum's apiValue as a JSON primitive and
 * reads it back by passing the element's string to fromApiValue, which keeps the mapping between
 * enum and API value inside the enum.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.SignupEmployeeCount
import java.lang.reflect.Type

internal class SignupEmployeeCountConverter : JsonSerializer<SignupEmployeeCount>,
    JsonDeserializer<SignupEmployeeCount> {
    override fun serialize(
        src: SignupEmployeeCount,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        JsonPrimitive(src.apiValue)

    /**
     * Numbers in the JSON are accepted too, because asString returns their text.
     */
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): SignupEmployeeCount =
        SignupEmployeeCount.fromApiValue(json.asString)
}

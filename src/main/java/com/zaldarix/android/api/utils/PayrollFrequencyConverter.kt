/*
 * Maps PayrollFrequency to its apiValue when writing JSON and resolves it again with fromApiValue
 * when reading.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.PayrollFrequency
import java.lang.reflect.Type

class PayrollFrequencyConverter :
    JsonSerializer<PayrollFrequency>,
    JsonDeserializer<PayrollFrequency> {
    override fun serialize(
        src: PayrollFrequency,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PayrollFrequency {
        // asString also accepts a JSON number, turning 1 into "1"; a JSON object makes it throw
        // UnsupportedOperationException.
        return PayrollFrequency.fromApiValue(json.asString)
    }
}

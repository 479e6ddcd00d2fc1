/*
 * Maps OpenShiftOfferType to its apiValue when writing JSON and back through fromApiValue when
 * reading, so both directions share the enum's own mapping.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.OpenShiftOfferType
import java.lang.reflect.Type

class OpenShiftOfferTypeConverter :
    JsonSerializer<OpenShiftOfferType>,
    JsonDeserializer<OpenShiftOfferType> {
    override fun serialize(
        src: OpenShiftOfferType,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OpenShiftOfferType {
        // Read with asInt, so both a JSON number and a numeric string such as "2" work; a
        // non-numeric string throws NumberFormatException.
        return OpenShiftOfferType.fromApiValue(json.asInt)
    }
}

/*
 * Deserialize-only Gson converter that maps a JSON string to ShiftTradeWarningType.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.enums.ShiftTradeWarningType
import java.lang.reflect.Type

class ShiftTradeWarningTypeConverter : JsonDeserializer<ShiftTradeWarningType> {

    override fun deserialize(
        json: JsonElement, type: Type?, context: JsonDeserializationContext?
    ): ShiftTradeWarningType {
        // singleOrNull gives UNKNOWN both when no constant matches and when more than one shares
        // the same apiValue.
        return ShiftTradeWarningType.values()
            .singleOrNull { it.apiValue == json.asString }
            ?: ShiftTradeWarningType.UNKNOWN
    }
}

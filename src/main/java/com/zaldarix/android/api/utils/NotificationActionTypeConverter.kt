/*
 * Gson adapter that maps NotificationActionType to and from its apiValue string. serialize writes
 * src.apiValue, and deserialize passes the element's string to fromApiValue, so the result for an
 * unknown string is whatever that lookup returns.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.NotificationActionType
import java.lang.reflect.Type

internal class NotificationActionTypeConverter : JsonSerializer<NotificationActionType>,
    JsonDeserializer<NotificationActionType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NotificationActionType {
        return NotificationActionType.fromApiValue(json.asString)
    }

    override fun serialize(
        src: NotificationActionType,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.apiValue)
    }
}

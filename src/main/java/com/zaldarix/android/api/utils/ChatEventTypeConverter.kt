/*
 * Bridges ChatEventType and its string API form for Gson: serialize writes apiValue as a JSON
 * primitive, and deserialize resolves the element's string through ChatEventType.fromApiValue.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.enums.ChatEventType
import java.lang.reflect.Type

class ChatEventTypeConverter : JsonSerializer<ChatEventType>, JsonDeserializer<ChatEventType> {
    override fun serialize(
        src: ChatEventType,
        typeOfSrc: Type,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src.apiValue)
    }

    /**
     * Only json is read here, so the nullable type and context parameters may be null without
     * effect.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatEventType {
        return ChatEventType.fromApiValue(json.asString)
    }
}

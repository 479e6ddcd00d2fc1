package com.zaldarix.android.api.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.models.LegacyAttachmentDto
import java.lang.reflect.Type

/**
 * Supports the legacy attachment format, where each attachment is wrapped in an array:
 *
 * "attachments": [
 *  [
 *    { ... }
 *  ]
 * ],
 *
 * The first element of the wrapping array is deserialized; a JSON null becomes null.
 */
class LegacyAttachmentConverter : JsonDeserializer<LegacyAttachmentDto> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LegacyAttachmentDto? {
        // Elements after index 0 are ignored; an empty array throws because get(0) is out of
        // range.
        return if (json.isJsonNull) null else Gson().fromJson(json.asJsonArray.get(0), LegacyAttachmentDto::class.java)
    }
}

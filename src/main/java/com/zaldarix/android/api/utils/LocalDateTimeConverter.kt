/*
 * Gson adapter that reads and writes LocalDateTime as a string. Both directions delegate to
 * DateTimeHelper, which keeps the parse and format rules in one place.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Type

internal class LocalDateTimeConverter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime?> {

    /**
     * Used to deserialize _local_ dates (no associated zone).
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime? {
        // A null element passes null to the parser, and the result for null or unparseable text is
        // whatever DateTimeHelper.parseLocalDateTime returns.
        return DateTimeHelper.parseLocalDateTime(json?.asString)
    }

    /**
     * Used to serialize _local_ dates (no associated zone).
     */
    override fun serialize(
        src: LocalDateTime,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(DateTimeHelper.LOCAL_DATE_TIME_FORMATTER.format(src))
    }
}

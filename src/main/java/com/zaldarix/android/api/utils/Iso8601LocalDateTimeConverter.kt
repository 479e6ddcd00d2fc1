/*
 * Reads and writes LocalDateTime as ISO_DATE_TIME text, with one formatter used for both
 * directions.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Converts between LocalDateTime and ISO_DATE_TIME strings, e.g. 2019-01-01T11:52:27.2675132+02:00
 */
class Iso8601LocalDateTimeConverter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    override fun serialize(time: LocalDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A LocalDateTime has no offset to print, so the output carries none, e.g.
        // 2019-01-01T11:52:27.
        return JsonPrimitive(formatter.format(time))
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LocalDateTime {
        // An offset or zone suffix is accepted but LocalDateTime::from keeps only the local
        // fields, so 2019-01-01T11:52:27+02:00 becomes 2019-01-01T11:52:27, dropped rather than
        // converted.
        return formatter.parse(json.asString, LocalDateTime::from)
    }
}

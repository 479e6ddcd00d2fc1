/*
 * Converts OffsetDateTime to and from a JSON string using the one formatter held by
 * DateTimeConverter for both directions, so a value written by serialize reads back through
 * deserialize.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zaldarix.android.api.converters.DateTimeConverter
import java.lang.reflect.Type
import org.threeten.bp.OffsetDateTime

class OffsetDateTimeConverter : JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime> {
    override fun serialize(
        src: OffsetDateTime,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        return JsonPrimitive(src.format(DateTimeConverter.OFFSET_DATE_TIME_FORMATTER))
    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): OffsetDateTime {

        // A string that does not fit the formatter raises DateTimeParseException, which propagates
        // out of Gson's parsing.
        return OffsetDateTime.parse(
            element?.asString,
            DateTimeConverter.OFFSET_DATE_TIME_FORMATTER
        )
    }
}

/*
 * Gson adapter that writes LocalTime as a fixed HH:mm:ss string and reads the same format back,
 * returning null instead of throwing when the text doesn't match.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.lang.reflect.Type

internal class LocalTimeConverter : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime?> {

    /**
     * Every field is fixed at two digits. For example, 14:05:07.5 is written as "14:05:07" with
     * the fractional second dropped, and both "14:05" and "9:30:00" fail to parse.
     */
    private val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")

    override fun serialize(
        src: LocalTime,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(formatter.format(src))
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalTime? {
        return try {
            formatter.parse(json?.asString, LocalTime::from)
        } catch (e: DateTimeParseException) {
            null
        }
    }
}

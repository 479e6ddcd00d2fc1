package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Type

/**
 * Reads and writes dates as ISO year, month and day, e.g. 2020-03-01. Text that does not parse
 * (such as 0000-00-00) reads as null.
 */
internal class LocalDateConverter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate?> {

    override fun serialize(src: LocalDate, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE.format(src))
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate? {
        return DateTimeHelper.parseLocalDate(json?.asString)
    }
}

/*
 * Converts ZonedDateTime for Gson. serialize first shifts the value to UTC and then formats it,
 * while deserialize leaves all parsing, including a missing value, to
 * DateTimeHelper.parseZonedDateTime.
 */
package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Type

/**
 * Reads and writes v1 date-times, which the API sends in UTC with DateTimeHelper's local format.
 */
internal class ZonedDateTimeConverter : JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime?> {

    override fun serialize(src: ZonedDateTime, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // withZoneSameInstant keeps the instant and moves the wall clock, so 10:00 at +02:00
        // becomes 08:00 in UTC, and 08:00 is the time that gets formatted.
        val utc = src.withZoneSameInstant(ZoneOffset.UTC)
        return JsonPrimitive(DateTimeHelper.LOCAL_DATE_TIME_FORMATTER.format(utc))
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ZonedDateTime? {
        // json may be null here, and json?.asString then passes null on to parseZonedDateTime.
        return DateTimeHelper.parseZonedDateTime(json?.asString)
    }
}

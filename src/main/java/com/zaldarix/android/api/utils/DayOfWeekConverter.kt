package com.zaldarix.android.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.threeten.bp.DayOfWeek

/**
 * Converts the API's integer day of week to ThreeTen DayOfWeek
 * DayOfWeek enum is 1 - 7 but API is 0 - 6, with Sunday as 0
 */
class DayOfWeekConverter : JsonSerializer<DayOfWeek>, JsonDeserializer<DayOfWeek> {

    override fun serialize(dayOfWeek: DayOfWeek, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Only Sunday changes: 7 becomes 0. Monday through Saturday keep 1 to 6, so Tuesday (2) is
        // sent as 2.
        val dayInt = if (dayOfWeek.value == DayOfWeek.SUNDAY.value) 0 else dayOfWeek.value
        return JsonPrimitive(dayInt)
    }

    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DayOfWeek {
        // 0 becomes 7 for Sunday; any value outside 0 to 7 makes DayOfWeek.of throw.
        return DayOfWeek.of(if (element.asInt == 0) 7 else element.asInt)
    }
}

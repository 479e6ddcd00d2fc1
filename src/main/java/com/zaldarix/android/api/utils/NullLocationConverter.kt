/*
 * Reads a Location from JSON and returns null for an object whose "id" member is present but set
 * to JSON null. Every other object is passed whole to an inner Gson configured with the common
 * converters for threeten types, day of week, booleans and several enums.
 */
package com.zaldarix.android.api.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.enums.IntegrationType
import com.zaldarix.android.api.enums.ShiftPoolV2OfferType
import com.zaldarix.android.api.enums.ShiftTradeStatus
import com.zaldarix.android.api.enums.TimeOffStatus
import com.zaldarix.android.api.models.Location
import java.lang.reflect.Type
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class NullLocationConverter : JsonDeserializer<Location?> {
    /**
     * Kept apart from the Gson that invoked this deserializer because it lacks this adapter, so
     * parsing Location through it cannot recurse back here.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        .registerTypeAdapter(DayOfWeek::class.java, DayOfWeekConverter())
        .registerTypeAdapter(Boolean::class.java, IntAsBooleanDeserializer())
        .registerTypeAdapter(TimeOffStatus::class.java, TimeOffStatusConverter())
        .registerTypeAdapter(IntegrationType::class.java, IntegrationTypeConverter())
        .registerTypeAdapter(ShiftTradeStatus::class.java, ShiftTradeStatusConverter())
        .registerTypeAdapter(ShiftPoolV2OfferType::class.java, ShiftPoolV2OfferTypeConverter())
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Location? {
        // Throws IllegalStateException when the element is an array or primitive rather than an
        // object.
        val jsonObject = json.asJsonObject
        if (jsonObject.has("id") && jsonObject.get("id").isJsonNull) {
            return null
        }
        // A missing "id" is not treated as null: even an empty object {} reaches this call and is
        // parsed.
        return gson.fromJson<Location>(json, Location::class.java)
    }
}

/*
 * Turns a JSON object into a Department, or into null when its "id" key exists and holds JSON
 * null. deserialize inspects the raw tree first and only then hands the element to a private Gson
 * that knows the shared date, time, day and enum converters, so nested fields parse as they do
 * elsewhere.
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
import com.zaldarix.android.api.models.Department
import java.lang.reflect.Type
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class NullDepartmentConverter : JsonDeserializer<Department?> {
    /**
     * Created once per converter and reused on every call; it has no adapter for Department
     * itself, so fromJson reads the model reflectively rather than calling back into this class.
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
    ): Department? {
        val jsonObject = json.asJsonObject
        // Example: {"id": null} gives null, while {"id": 4} or an object lacking "id" goes on to
        // full parsing.
        if (jsonObject.has("id") && jsonObject.get("id").isJsonNull) {
            return null
        }
        return gson.fromJson<Department>(json, Department::class.java)
    }
}

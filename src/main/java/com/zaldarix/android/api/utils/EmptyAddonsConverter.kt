/*
 * Deserializes Addons, treating any JSON array as meaning no addons and returning a default
 * Addons(); objects are parsed by a private Gson instance rather than the calling context.
 */
package com.zaldarix.android.api.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.enums.PayrollFrequency
import com.zaldarix.android.api.models.Addons
import java.lang.reflect.Type
import org.threeten.bp.LocalDate

/**
 * Addons come as an empty array if there are none
 */
class EmptyAddonsConverter : JsonDeserializer<Addons> {

    /**
     * Calling context.deserialize for Addons would route straight back into this deserializer, so
     * a separate Gson is built with its own PayrollFrequency and LocalDate converters and a
     * pattern for java.util.Date fields.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(PayrollFrequency::class.java, PayrollFrequencyConverter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Addons? {
        return if (json.isJsonArray) Addons() else gson.fromJson(json.asJsonObject, Addons::class.java)
    }
}

/*
 * Deserializes a Shift, returning null when the object's "id" is explicitly JSON null and
 * otherwise parsing it with a private Gson. That Gson's adapters cover shift status, open-shift
 * offer type, LocalDateTime and OffsetDateTime, a different set from the other null-aware readers
 * here.
 */
package com.zaldarix.android.api.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.enums.OpenShiftOfferType
import com.zaldarix.android.api.enums.ShiftStatus
import com.zaldarix.android.api.models.Shift
import java.lang.reflect.Type
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

class NullShiftConverter : JsonDeserializer<Shift?> {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ShiftStatus::class.java, ShiftStatusConverter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        .registerTypeAdapter(OpenShiftOfferType::class.java, OpenShiftOfferTypeConverter())
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Shift? {
        // Example: {"id": null} yields null; an absent or non-null "id" is parsed in full by the
        // inner Gson, which has no Shift adapter and so cannot loop back here.
        val jsonObject = json.asJsonObject
        if (jsonObject.has("id") && jsonObject.get("id").isJsonNull) {
            return null
        }
        return gson.fromJson<Shift>(json, Shift::class.java)
    }
}

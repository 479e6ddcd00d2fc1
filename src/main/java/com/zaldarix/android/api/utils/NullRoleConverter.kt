/*
 * Converts a JSON object into a Role, short-circuiting to null when the object has an "id" key
 * whose value is JSON null. Other objects go to a private Gson whose adapters match the department
 * and location readers plus SkillLevelConverter for SkillLevel values.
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
import com.zaldarix.android.api.enums.SkillLevel
import com.zaldarix.android.api.enums.TimeOffStatus
import com.zaldarix.android.api.models.Role
import java.lang.reflect.Type
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

class NullRoleConverter : JsonDeserializer<Role?> {

    /**
     * Only java.util.Date fields use the date pattern set below; the threeten types are read by
     * their registered converters instead.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        .registerTypeAdapter(DayOfWeek::class.java, DayOfWeekConverter())
        .registerTypeAdapter(Boolean::class.java, IntAsBooleanDeserializer())
        .registerTypeAdapter(TimeOffStatus::class.java, TimeOffStatusConverter())
        .registerTypeAdapter(IntegrationType::class.java, IntegrationTypeConverter())
        .registerTypeAdapter(SkillLevel::class.java, SkillLevelConverter())
        .registerTypeAdapter(ShiftTradeStatus::class.java, ShiftTradeStatusConverter())
        .registerTypeAdapter(ShiftPoolV2OfferType::class.java, ShiftPoolV2OfferTypeConverter())
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Role? {
        val jsonObject = json.asJsonObject
        // has() is checked first because get() returns null for an absent key, and calling
        // isJsonNull on that would throw; isJsonNull then picks out only the explicit null, so
        // {"id": 0} still parses.
        if (jsonObject.has("id") && jsonObject.get("id").isJsonNull) {
            return null
        }
        return gson.fromJson<Role>(json, Role::class.java)
    }
}

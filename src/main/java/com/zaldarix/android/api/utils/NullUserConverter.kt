/*
 * Produces a User from a JSON object through a private Gson set up with converters for skill
 * level, user type, wage type, auth methods, time-off category keys and LocalDate, LocalDateTime
 * and ZonedDateTime. The null check on the raw tree runs before that Gson is touched, so a payload
 * with a null id never reaches field parsing.
 */
package com.zaldarix.android.api.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.enums.AuthMethods
import com.zaldarix.android.api.enums.SkillLevel
import com.zaldarix.android.api.enums.UserType
import com.zaldarix.android.api.enums.WageType
import com.zaldarix.android.api.models.TimeOffCategoryKey
import com.zaldarix.android.api.models.User
import java.lang.reflect.Type
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

/**
 * Returns a null user when the payload carries an explicit null "id".
 */
class NullUserConverter : JsonDeserializer<User?> {

    /**
     * Holds no adapter for User, so the fromJson call below reflects over the model instead of
     * recursing; built once and shared across calls.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(SkillLevel::class.java, SkillLevelConverter())
        .registerTypeAdapter(UserType::class.java, UserTypeConverter())
        .registerTypeAdapter(WageType::class.java, WageTypeConverter())
        .registerTypeAdapter(AuthMethods::class.java, AuthMethodConverter())
        .registerTypeAdapter(TimeOffCategoryKey::class.java, TimeOffCategoryKeyConverter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter())
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): User? {
        // asJsonObject throws IllegalStateException for arrays and primitives.
        val jsonObject = json.asJsonObject
        if (jsonObject.has("id") && jsonObject.get("id").isJsonNull) {
            return null
        }
        return gson.fromJson<User>(json, User::class.java)
    }
}

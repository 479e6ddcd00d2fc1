/*
 * Deserializes a Station, returning null when the API sends an array instead of an object; objects
 * go through a fresh default Gson, so adapters registered elsewhere do not apply to them.
 */
package com.zaldarix.android.api.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.models.Station
import java.lang.reflect.Type

/**
 * The station comes as an empty array if there is none
 */
class EmptyStationConverter : JsonDeserializer<Station> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): Station? {
        return if (json.isJsonArray) null else Gson().fromJson(json.asJsonObject, Station::class.java)
    }
}

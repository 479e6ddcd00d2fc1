/*
 * Fetches one week of weather forecasts for a location and turns the response's JSON "data" array
 * into Forecast objects. getWeeklyForecast sends a GET request with the location id and the week's
 * start date through the shared ZaldaRixAPI instance, then parses each entry in order. Any failure
 * is logged and yields an empty SevenResponseObject instead of a thrown exception.
 */
package com.zaldarix.android.api.models

import android.util.Log

import com.zaldarix.android.api.ZaldaRixAPI

import org.json.JSONException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

object SevenForecast {
    const val TAG = "SevenForecast"

    fun getWeeklyForecast(startOfWeek: LocalDate, locationId: Int): SevenResponseObject<Forecast> {
        try {
            val api = ZaldaRixAPI.getInstance()
            val url = api.buildURL("/weather/forecast", true)

            val params = HashMap<String, Any>()
            params["location_id"] = locationId
            params["date"] = startOfWeek.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

            val rawResponse: SevenResponseObject<Forecast> = api.load(url, "GET", params)
            try {
                val forecastsArray = rawResponse.rawResponseObject.getJSONArray("data")
                val forecasts = ArrayList<Forecast>()
                for (i in 0 until forecastsArray.length()) {
                    val forecastObject = forecastsArray.getJSONObject(i)
                    // The datetime text must match "yyyy-MM-dd HH:mm:ss" exactly; a mismatch
                    // throws DateTimeParseException, which is not a JSONException, so the outer
                    // catch handles it.
                    val datetime: LocalDateTime = LocalDateTime.parse(
                        forecastObject.getString("datetime"),
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    )
                    val city = forecastObject.getString("city")
                    val state = forecastObject.getString("state")
                    val country = forecastObject.getString("country")
                    // Temperatures stay as strings; getString also converts numeric JSON values to
                    // text.
                    val temp_f = forecastObject.getString("temp_f")
                    val tempMax_f = forecastObject.getString("temp_f_max")
                    val temp_c = forecastObject.getString("temp_c")
                    val tempMax_c = forecastObject.getString("temp_c_max")
                    val weatherIcon = forecastObject.getString("weather_icon")
                    forecasts.add(
                        Forecast(
                            datetime, city, state, country, temp_f, tempMax_f, temp_c, tempMax_c,
                            weatherIcon
                        )
                    )
                }
                // loadedObjects is set only after every entry parses, so one bad entry discards
                // the whole list.
                rawResponse.loadedObjects = forecasts
                return rawResponse
            } catch (err: JSONException) {
                // After logging, control falls through to the empty response below rather than
                // returning the partly parsed rawResponse.
                Log.e(TAG, "Failed to parse forecast: " + err.message)
            }
        } catch (err: Exception) {
            Log.e(TAG, "Failed to get lobook: " + err.message)
        }
        return SevenResponseObject()
    }
}

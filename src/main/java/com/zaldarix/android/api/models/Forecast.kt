/*
 * Holds one location's forecast, which Gson fills from JSON and Android can pass between
 * components as a Parcel. Temperatures are kept as strings, just as the JSON gives them. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them: the datetime
 * first, through the shared LocalDateTime helpers, then eight strings from city to weatherType.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import org.threeten.bp.LocalDateTime

/**
 * A data class describing a weather forecast for a location
 *
 * @property weatherType The short identifier for the weather
 */
data class Forecast(
    @SerializedName("datetime")
    val datetime: LocalDateTime = LocalDateTime.now(),

    @SerializedName("city")
    val city: String = "",

    @SerializedName("state")
    val state: String = "",

    @SerializedName("country")
    val country: String = "",

    @SerializedName("temp_f")
    val tempF: String = "0.0",

    @SerializedName("temp_f_max")
    val tempFMax: String = "0.0",

    @SerializedName("temp_c")
    val tempC: String = "0.0",

    @SerializedName("temp_c_max")
    val tempCMax: String = "0.0",

    @SerializedName("weather_icon")
    val weatherType: String = ""
) : Parcelable {
    /**
     * Each read is asserted with !!, so a null coming out of the Parcel throws a
     * NullPointerException here instead of building a Forecast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLocalDateTime()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLocalDateTime(datetime)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(tempF)
        parcel.writeString(tempFMax)
        parcel.writeString(tempC)
        parcel.writeString(tempCMax)
        parcel.writeString(weatherType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework finds it as the Parcelable creator. newArray
     * returns an all-null array that the framework then fills.
     */
    companion object CREATOR : Parcelable.Creator<Forecast> {
        override fun createFromParcel(parcel: Parcel): Forecast {
            return Forecast(parcel)
        }

        override fun newArray(size: Int): Array<Forecast?> {
            return arrayOfNulls(size)
        }
    }
}

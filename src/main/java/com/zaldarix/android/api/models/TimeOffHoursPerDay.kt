/*
 * Holds the hours booked on one calendar date, which Gson reads from JSON, and passes it between
 * Android components either as a Parcelable or as a Serializable.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import java.io.Serializable
import org.threeten.bp.LocalDate

data class TimeOffHoursPerDay (
    @SerializedName("date") val date: LocalDate,

    @SerializedName("hours") val hours: Float
) : Parcelable, Serializable {

    /**
     * Reads fields in the order writeToParcel writes them, date then hours; a null date from the
     * Parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(parcel.readLocalDate()!!, parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLocalDate(date)
        parcel.writeFloat(hours)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeOffHoursPerDay> {
        override fun createFromParcel(parcel: Parcel): TimeOffHoursPerDay = TimeOffHoursPerDay(parcel)

        override fun newArray(size: Int): Array<TimeOffHoursPerDay?> {
            return arrayOfNulls(size)
        }
    }
}

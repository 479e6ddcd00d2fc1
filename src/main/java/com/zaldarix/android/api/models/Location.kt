/*
 * Holds one location's details: address, time zone, opening and closing times for each weekday,
 * and two feature flags. The Gson names map JSON keys onto the properties. Android passes
 * instances in a Parcel: writeToParcel writes the fields, and the CREATOR companion rebuilds them
 * through the Parcel constructor. Both sides work by position, so their order must match exactly.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalTime
import com.zaldarix.android.api.utils.writeLocalTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * Every property has a default. Hours default to LocalTime.MIN (midnight), and timeZone takes the
 * device's zone id at construction time. Each day has its own open and close pair, for example
 * mondayOpen with mondayClose.
 */
data class Location(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("address") val address: String = "",
    @SerializedName("hash") val hash: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("timezone") val timeZone: String = ZoneId.systemDefault().id,
    @SerializedName("mon_hours_open") val mondayOpen: LocalTime = LocalTime.MIN,
    @SerializedName("tue_hours_open") val tuesdayOpen: LocalTime = LocalTime.MIN,
    @SerializedName("wed_hours_open") val wednesdayOpen: LocalTime = LocalTime.MIN,
    @SerializedName("thu_hours_open") val thursdayOpen: LocalTime = LocalTime.MIN,
    @SerializedName("fri_hours_open") val fridayOpen: LocalTime = LocalTime.MIN,
    @SerializedName("sat_hours_open") val saturdayOpen: LocalTime = LocalTime.MIN,
    @SerializedName("sun_hours_open") val sundayOpen: LocalTime = LocalTime.MIN,
    @SerializedName("mon_hours_close") val mondayClose: LocalTime = LocalTime.MIN,
    @SerializedName("tue_hours_close") val tuesdayClose: LocalTime = LocalTime.MIN,
    @SerializedName("wed_hours_close") val wednesdayClose: LocalTime = LocalTime.MIN,
    @SerializedName("thu_hours_close") val thursdayClose: LocalTime = LocalTime.MIN,
    @SerializedName("fri_hours_close") val fridayClose: LocalTime = LocalTime.MIN,
    @SerializedName("sat_hours_close") val saturdayClose: LocalTime = LocalTime.MIN,
    @SerializedName("sun_hours_close") val sundayClose: LocalTime = LocalTime.MIN,
    @SerializedName("shift_feedback") val isShiftFeedbackEnabled: Boolean = false,
    @SerializedName("department_based_budget") val isDepartmentBasedBudgetingEnabled: Boolean = false
) : Parcelable {

    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    // Fields go out in this order: id, five strings, timeZone, seven open times from Monday to
    // Sunday, seven close times, then two flags. The Parcel constructor reads them back in the
    // same order. Any field added, removed or moved here must change there too, or later values
    // land in the wrong properties.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(address)
        parcel.writeString(hash)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(state)
        // The zone is stored as its id string, not as a ZoneId object.
        parcel.writeString(timeZone)
        // The reading side applies !! to each readLocalTime result, so a null read back for any of
        // these fourteen times throws.
        parcel.writeLocalTime(mondayOpen)
        parcel.writeLocalTime(tuesdayOpen)
        parcel.writeLocalTime(wednesdayOpen)
        parcel.writeLocalTime(thursdayOpen)
        parcel.writeLocalTime(fridayOpen)
        parcel.writeLocalTime(saturdayOpen)
        parcel.writeLocalTime(sundayOpen)
        parcel.writeLocalTime(mondayClose)
        parcel.writeLocalTime(tuesdayClose)
        parcel.writeLocalTime(wednesdayClose)
        parcel.writeLocalTime(thursdayClose)
        parcel.writeLocalTime(fridayClose)
        parcel.writeLocalTime(saturdayClose)
        parcel.writeLocalTime(sundayClose)
        // Each flag takes one byte, 1 for true and 0 for false. On reading, any nonzero byte
        // becomes true.
        parcel.writeByte(if (isShiftFeedbackEnabled) 1 else 0)
        parcel.writeByte(if (isDepartmentBasedBudgetingEnabled) 1 else 0)
    }

    // Zero sets no content flags, such as the file-descriptor bit.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this companion by the name CREATOR when it rebuilds a Location from a
    // Parcel.
    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        /**
         * The array starts full of nulls, and the caller fills it.
         */
        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}

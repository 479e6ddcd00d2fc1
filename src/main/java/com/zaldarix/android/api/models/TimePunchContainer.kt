/*
 * Bundles a time punch with its optional location, department, role, user, shift and break list,
 * filled by Gson from the serialized names and passed between Android components as a Parcelable.
 * writeToParcel writes each field in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Adding, removing or reordering a field must
 * change both sides together.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Container for a [TimePunch] with additional data
 *
 */
data class TimePunchContainer(
    @SerializedName("time_punch") val timePunch: TimePunch = TimePunch(),
    @SerializedName("location") val location: Location? = null,
    @SerializedName("department") val department: Department? = null,
    @SerializedName("role") val role: Role? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("shift") val shift: Shift? = null,
    @SerializedName("time_punch_break") val breaks: List<TimePunchBreak> = listOf()
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order. Nullable models come back as null when null was
     * written, while the time punch and the break list are asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TimePunch::class.java.classLoader)!!,
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readParcelable(Department::class.java.classLoader),
        parcel.readParcelable(Role::class.java.classLoader),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readParcelable(Shift::class.java.classLoader),
        parcel.createTypedArrayList(TimePunchBreak.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(timePunch, flags)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(department, flags)
        parcel.writeParcelable(role, flags)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(shift, flags)
        parcel.writeTypedList(breaks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimePunchContainer> {
        override fun createFromParcel(parcel: Parcel): TimePunchContainer {
            return TimePunchContainer(parcel)
        }

        override fun newArray(size: Int): Array<TimePunchContainer?> {
            return arrayOfNulls(size)
        }
    }
}

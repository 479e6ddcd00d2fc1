/*
 * Carries one day's hour and labor totals with that day's punches, read by Gson and sent through a
 * Parcel, including as values of Timesheet's days map. The two doubles are written before the
 * punch list, and the Parcel constructor must read them in that same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A container for all the [TimesheetPunch] for a single day
 *
 */
data class TimesheetDay(
    @SerializedName("total_hours") val totalHours: Double = 0.0,
    @SerializedName("total_labor") val totalLabor: Double = 0.0,
    @SerializedName("punches") val punches: List<TimesheetPunch> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createTypedArrayList(TimesheetPunch.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalHours)
        parcel.writeDouble(totalLabor)
        // Written as a typed list so createTypedArrayList with TimesheetPunch.CREATOR can rebuild
        // it.
        parcel.writeTypedList(punches)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimesheetDay> {
        override fun createFromParcel(parcel: Parcel): TimesheetDay {
            return TimesheetDay(parcel)
        }

        override fun newArray(size: Int): Array<TimesheetDay?> {
            return arrayOfNulls(size)
        }
    }
}

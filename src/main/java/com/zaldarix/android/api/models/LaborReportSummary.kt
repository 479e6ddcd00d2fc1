/*
 * Holds report-wide totals (minutes, overtime minutes, weekly overtime minutes and an optional
 * cost), parcelled as three ints followed by a tagged value that may be null.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LaborReportSummary(
    @SerializedName("minutes") val minutes: Int,
    @SerializedName("overtime_minutes") val overtimeMinutes: Int,
    @SerializedName("weekly_overtime_minutes") val weeklyOvertimeMinutes: Int,
    @SerializedName("cost") val cost: Float?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    /**
     * The write order must match the parcel constructor field for field; adding a field to only
     * one of the two would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minutes)
        parcel.writeInt(overtimeMinutes)
        parcel.writeInt(weeklyOvertimeMinutes)
        parcel.writeValue(cost)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LaborReportSummary> {
        override fun createFromParcel(parcel: Parcel): LaborReportSummary = LaborReportSummary(parcel)

        override fun newArray(size: Int): Array<LaborReportSummary?> = arrayOfNulls(size)
    }
}

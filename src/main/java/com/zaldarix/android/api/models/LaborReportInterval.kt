/*
 * Holds minutes, overtime minutes and an optional cost for one interval of a labor report,
 * parcelled as two ints followed by a tagged value.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LaborReportInterval(
    @SerializedName("minutes") val minutes: Int,
    @SerializedName("overtime_minutes") val overtimeMinutes: Int,
    @SerializedName("cost") val cost: Float?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minutes)
        parcel.writeInt(overtimeMinutes)
        parcel.writeValue(cost)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LaborReportInterval> {
        override fun createFromParcel(parcel: Parcel): LaborReportInterval = LaborReportInterval(parcel)

        override fun newArray(size: Int): Array<LaborReportInterval?> = arrayOfNulls(size)
    }
}

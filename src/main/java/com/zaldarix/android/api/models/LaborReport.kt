/*
 * Holds a labor report made of an overall summary, per-date intervals keyed by LocalDate and a
 * user id. It is filled from JSON through the serialized names and passed between Android
 * components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: summary, interval count, each date/interval pair, then user id.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import org.threeten.bp.LocalDate

data class LaborReport(
    @SerializedName("summary") val summary: LaborReportSummary,
    @SerializedName("intervals") val intervals: Map<LocalDate, LaborReportInterval>,
    @SerializedName("user_id") val userId: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<LaborReportSummary>(LaborReportSummary::class.java.classLoader)!!,
        (0 until parcel.readInt()).associate {
            parcel.readLocalDate()!! to
                parcel.readParcelable<LaborReportInterval>(LaborReportInterval::class.java.classLoader)!!
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(summary, flags)
        // Intervals are written as a count followed by date/interval pairs
        parcel.writeInt(intervals.size)
        for ((date, interval) in intervals) {
            parcel.writeLocalDate(date)
            parcel.writeParcelable(interval, flags)
        }
        // userId is written last, so it is read only after every pair is consumed; with a count of
        // 0 the reader goes straight to it.
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LaborReport> {
        override fun createFromParcel(parcel: Parcel): LaborReport = LaborReport(parcel)

        override fun newArray(size: Int): Array<LaborReport?> = arrayOfNulls(size)
    }
}

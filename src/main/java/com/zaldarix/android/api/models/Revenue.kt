/*
 * Pairs a revenue summary with a list of per-interval rows, read from JSON by Gson and passed as a
 * Parcelable. The summary is written first and the list second, and the Parcel constructor reads
 * them back in that order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Revenue(
    @SerializedName("summary") val summary: RevenueSummary = RevenueSummary(),
    @SerializedName("intervals") val intervals: List<RevenueInterval> = emptyList()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<RevenueSummary>(RevenueSummary::class.java.classLoader)!!,
        parcel.createTypedArrayList(RevenueInterval.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(summary, flags)
        // Writes the list size, followed by each element's own parcel data.
        parcel.writeTypedList(intervals)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Revenue> {
        override fun createFromParcel(parcel: Parcel): Revenue = Revenue(parcel)

        override fun newArray(size: Int): Array<Revenue?> = arrayOfNulls(size)
    }
}

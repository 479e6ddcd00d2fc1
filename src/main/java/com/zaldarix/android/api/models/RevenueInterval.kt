/*
 * Holds one revenue interval: a day, a start and an end time, and eight float metrics pairing
 * actual and projected sales, labor, labor ratio and per-hour figures. It is read from JSON by
 * Gson and passed as a Parcelable. Date fields go through the readLocalDate and writeLocalDateTime
 * extension helpers, and floats through plain Parcel calls. Every parameter has a default, so an
 * instance can be built with no arguments.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.writeLocalDate
import com.zaldarix.android.api.utils.writeLocalDateTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class RevenueInterval(
    @SerializedName("day") val day: LocalDate = LocalDate.MIN,
    @SerializedName("start") val start: LocalDateTime = LocalDateTime.MIN,
    @SerializedName("end") val end: LocalDateTime = LocalDateTime.MIN,
    @SerializedName("actual_sales") val actualSales: Float = 0f,
    @SerializedName("projected_sales") val projectedSales: Float = 0f,
    @SerializedName("actual_labor") val actualLabor: Float = 0f,
    @SerializedName("projected_labor") val projectedLabor: Float = 0f,
    @SerializedName("labor_ratio") val laborRatio: Float = 0f,
    @SerializedName("projected_labor_ratio") val projectedLaborRatio: Float = 0f,
    @SerializedName("actual_spmh") val actualSplh: Float = 0f,
    @SerializedName("projected_spmh") val projectedSplh: Float = 0f
) : Parcelable {

    /**
     * Reads in exactly the write order. The eight floats are positional only, so reordering one
     * side swaps values between fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLocalDate()!!,
        parcel.readLocalDateTime()!!,
        parcel.readLocalDateTime()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLocalDate(day)
        parcel.writeLocalDateTime(start)
        parcel.writeLocalDateTime(end)
        // Float order must match the constructor: actualSales first, projectedSplh last.
        parcel.writeFloat(actualSales)
        parcel.writeFloat(projectedSales)
        parcel.writeFloat(actualLabor)
        parcel.writeFloat(projectedLabor)
        parcel.writeFloat(laborRatio)
        parcel.writeFloat(projectedLaborRatio)
        parcel.writeFloat(actualSplh)
        parcel.writeFloat(projectedSplh)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RevenueInterval> {
        override fun createFromParcel(parcel: Parcel): RevenueInterval = RevenueInterval(parcel)

        override fun newArray(size: Int): Array<RevenueInterval?> = arrayOfNulls(size)
    }
}

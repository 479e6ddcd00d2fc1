/*
 * Holds a timesheet's date range, approval flags, hour and labor totals, and per-date TimesheetDay
 * entries, mapped by Gson and made Parcelable. The parcel layout is fixed by writeToParcel and
 * must be mirrored field for field by the Parcel constructor, which CREATOR calls. Booleans travel
 * as single bytes, and the days map travels as a count followed by date and day pairs.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import java.util.HashMap
import org.threeten.bp.LocalDate

/**
 * A timesheet shows all the hours worked by a user over a period of time.
 *
 */
data class Timesheet(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("start") val startDate: LocalDate = LocalDate.now(),
    @SerializedName("end") val endDate: LocalDate = LocalDate.now(),
    @SerializedName("finalized") val isFinalized: Boolean = false,
    @SerializedName("all_punches_approved") val allPunchesApproved: Boolean = false,
    @SerializedName("total_hours") val totalHours: Double = 0.0,
    @SerializedName("total_labor") val totalLabor: Double = 0.0,
    @SerializedName("days") val days: HashMap<LocalDate, TimesheetDay> = hashMapOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLocalDate()!!,
        parcel.readLocalDate()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readDouble(),
        hashMapOf<LocalDate, TimesheetDay>().apply {
            // Reads the count written before the pairs. With 0 the loop never runs and the map
            // stays empty, so an empty days map round-trips.
            val dayCount = parcel.readInt()
            for (i in 0 until dayCount) {
                put(parcel.readLocalDate()!!, parcel.readParcelable(TimesheetDay::class.java.classLoader)!!)
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLocalDate(startDate)
        parcel.writeLocalDate(endDate)
        // Stored as 1 or 0, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (isFinalized) 1 else 0)
        parcel.writeByte(if (allPunchesApproved) 1 else 0)
        parcel.writeDouble(totalHours)
        parcel.writeDouble(totalLabor)
        parcel.writeInt(days.size)
        // Map iteration order does not matter here because the reader rebuilds a map keyed by each
        // date.
        days.forEach {
            parcel.writeLocalDate(it.key)
            parcel.writeParcelable(it.value, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Timesheet> {
        override fun createFromParcel(parcel: Parcel): Timesheet {
            return Timesheet(parcel)
        }

        override fun newArray(size: Int): Array<Timesheet?> {
            return arrayOfNulls(size)
        }
    }
}

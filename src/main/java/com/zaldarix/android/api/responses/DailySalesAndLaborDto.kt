/*
 * One day of sales and labor figures, read by Gson from snake_case keys, that crosses Android
 * Parcels field by field. writeToParcel writes the date, four Ints and two Floats in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order, so both must change
 * together.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.responses.parcelers.LocalDateParceler
import org.threeten.bp.LocalDate

data class DailySalesAndLaborDto(
        @SerializedName("date")
        val date: LocalDate,
        @SerializedName("actual_sales")
        val actualSales: Int,
        @SerializedName("projected_sales")
        val projectedSales: Int,
        @SerializedName("actual_labor_cost")
        val actualLabor: Int,
        @SerializedName("projected_labor_cost")
        val projectedLabor: Int,
        @SerializedName("sales_per_labor_hour")
        val salesPerLaborHour: Float,
        @SerializedName("labor_percent")
        val laborPercent: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The date goes first through the write extension that with brings into scope from
        // LocalDateParceler, so LocalDateParceler.create must be the first read.
        with(LocalDateParceler) { date.write(out, flags) }
        out.writeInt(actualSales)
        out.writeInt(projectedSales)
        out.writeInt(actualLabor)
        out.writeInt(projectedLabor)
        out.writeFloat(salesPerLaborHour)
        out.writeFloat(laborPercent)
    }

    companion object CREATOR : Parcelable.Creator<DailySalesAndLaborDto> {
        override fun createFromParcel(parcel: Parcel): DailySalesAndLaborDto {
            // Kotlin evaluates arguments left to right, so the reads run date, actualSales,
            // projectedSales, actualLabor, projectedLabor, salesPerLaborHour, laborPercent,
            // matching writeToParcel.
            return DailySalesAndLaborDto(LocalDateParceler.create(parcel), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<DailySalesAndLaborDto?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds eight sales and labor figures, each as a current and past pair, filled from JSON by Gson
 * through the serialized keys. Because every parameter has a default, any key missing from the
 * JSON keeps 0. It is passed between Android components as a Parcelable. writeToParcel writes the
 * floats in declaration order, and CREATOR rebuilds the object through the Parcel constructor,
 * which reads them back in that same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RevenueSummary(
        @SerializedName ("current_actual_sales") val currentActualSales: Float = 0F,
        @SerializedName ("past_actual_sales") val pastActualSales: Float = 0F,
        @SerializedName ("current_actual_labor") val currentActualLabor: Float = 0F,
        @SerializedName ("past_actual_labor") val pastActualLabor: Float = 0F,
        @SerializedName ("current_labor_ratio") val currentLaborRatio: Float = 0F,
        @SerializedName ("past_labor_ratio") val pastLaborRatio: Float = 0F,
        @SerializedName ("current_spmh") val currentSplh: Float = 0F,
        @SerializedName ("past_spmh") val pastSplh: Float = 0F
) : Parcelable {

    /**
     * The floats are read by position because a Parcel stores no field names. The order must match
     * writeToParcel exactly, or values such as the labor ratios would silently swap.
     */
    constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat()
    )

    /**
     * The flags argument is not used because every field is a primitive float.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(currentActualSales)
        parcel.writeFloat(pastActualSales)
        parcel.writeFloat(currentActualLabor)
        parcel.writeFloat(pastActualLabor)
        parcel.writeFloat(currentLaborRatio)
        parcel.writeFloat(pastLaborRatio)
        parcel.writeFloat(currentSplh)
        parcel.writeFloat(pastSplh)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild instances, and naming the companion
     * CREATOR exposes it under that name.
     */
    companion object CREATOR : Parcelable.Creator<RevenueSummary> {
        override fun createFromParcel(parcel: Parcel): RevenueSummary {
            return RevenueSummary(parcel)
        }

        override fun newArray(size: Int): Array<RevenueSummary?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a conflict as a list of shift ids plus a float amount, read from JSON and passed
 * between Android components as a Parcelable. writeToParcel writes the ids and then the amount,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleConflict(
        @SerializedName("shift_ids") val shiftIds: List<Int>,
        @SerializedName("amount") val amount: Float
) : Parcelable {
    /**
     * The reads must follow the write order in writeToParcel, or the amount would be read as part
     * of the list.
     */
    constructor(parcel: Parcel) : this(
            readShiftIds(parcel),
            parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(shiftIds)
        parcel.writeFloat(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleConflict> {

        /**
         * Sits in the companion because a delegating constructor's arguments cannot call instance
         * members; it fills a fresh mutable list from the parcel.
         */
        private fun readShiftIds(parcel: Parcel): List<Int> {
            val list: MutableList<Int> = mutableListOf()
            parcel.readList(list, Int::class.java.classLoader)
            return list
        }

        override fun createFromParcel(parcel: Parcel): ScheduleConflict {
            return ScheduleConflict(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleConflict?> {
            return arrayOfNulls(size)
        }
    }

}

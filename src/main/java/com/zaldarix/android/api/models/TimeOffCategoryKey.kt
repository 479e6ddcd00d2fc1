/*
 * Translates time-off category strings to enum constants and sends each constant through a Parcel
 * as its string, so writeToParcel and createFromParcel round-trip by way of fromApiValue.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable

enum class TimeOffCategoryKey(val apiValue: String) : Parcelable {
    PAID("paid"),
    PAID_SICK("paid_sick"),
    UNPAID("unpaid"),
    UNKNOWN("");

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeOffCategoryKey> {
        override fun createFromParcel(source: Parcel): TimeOffCategoryKey = fromApiValue(source.readString()!!)

        override fun newArray(size: Int): Array<out TimeOffCategoryKey?> {
            return arrayOfNulls(size)
        }

        /**
         * A string that no constant carries, such as "vacation", falls back to UNKNOWN instead of
         * throwing.
         */
        fun fromApiValue(apiValue: String): TimeOffCategoryKey {
            return TimeOffCategoryKey.values()
                .singleOrNull { it.apiValue == apiValue }
                ?: TimeOffCategoryKey.UNKNOWN
        }
    }
}

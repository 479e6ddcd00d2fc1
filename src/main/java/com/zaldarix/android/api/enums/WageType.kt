/*
 * Maps wage-type strings from the API to constants and parcels each one as its apiValue string;
 * the companion named CREATOR is the Parcelable.Creator that decodes it.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class WageType(val apiValue: String) : Parcelable {
    HOURLY("hourly"),
    WEEKLY_SALARY("weekly_salary"),
    UNKNOWN("unknown");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WageType> {
        override fun createFromParcel(parcel: Parcel): WageType {
            // A null string throws at !!, and any unmatched text, such as "monthly", becomes
            // UNKNOWN.
            return fromApiValue(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WageType?> {
            return arrayOfNulls(size)
        }

        fun fromApiValue(apiValue: String): WageType {
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}

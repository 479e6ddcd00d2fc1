/*
 * Maps numeric time-off statuses from the API to constants and parcels each one as its Int
 * apiValue; the companion itself is the Parcelable.Creator, named CREATOR so Android finds it.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class TimeOffStatus(var apiValue: Int) : Parcelable {
    PENDING(0),
    APPROVED(1),
    DECLINED(2),
    UNKNOWN(-1);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(apiValue)
    }

    /**
     * Prints the number rather than the name, so APPROVED renders as "1" in string templates and
     * logs.
     */
    override fun toString(): String {
        return apiValue.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeOffStatus> {
        override fun createFromParcel(parcel: Parcel): TimeOffStatus {
            return fromApiValue(parcel.readInt())
        }

        override fun newArray(size: Int): Array<TimeOffStatus?> {
            return arrayOfNulls(size)
        }

        fun fromApiValue(apiValue: Int): TimeOffStatus {
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}

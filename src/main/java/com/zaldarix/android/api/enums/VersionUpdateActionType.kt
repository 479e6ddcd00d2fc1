/*
 * Maps lowercase action-type strings from the API to constants and parcels each one as its
 * apiValue string, which CREATOR turns back into a constant through fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class VersionUpdateActionType(val apiValue: String) : Parcelable {
    INTERNAL("internal"),
    EXTERNAL("external"),
    UNKNOWN("unknown");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionUpdateActionType> = object : Parcelable.Creator<VersionUpdateActionType> {
            override fun createFromParcel(parcel: Parcel): VersionUpdateActionType {
                // A null string makes !! throw here instead of yielding UNKNOWN.
                return fromApiValue(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VersionUpdateActionType?> {
                return arrayOfNulls(size)
            }
        }

        fun fromApiValue(apiValue: String): VersionUpdateActionType {
            // The match is case-sensitive, so "Internal" gives UNKNOWN.
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}

/*
 * Maps numeric user roles from the API to constants and parcels each one as its Int apiValue, with
 * the companion named CREATOR acting as the Parcelable.Creator.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class UserType(var apiValue: Int) : Parcelable {
    EMPLOYEE(1),
    EMPLOYER(2),
    MANAGER(3),
    ASSISTANT_MANAGER(4),
    UNKNOWN(-1);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(apiValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserType> {
        override fun createFromParcel(parcel: Parcel): UserType {
            return fromApiValue(parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserType?> {
            return arrayOfNulls(size)
        }

        fun fromApiValue(apiValue: Int): UserType {
            // Decodes by number, so 4 gives ASSISTANT_MANAGER and 0 or 5 give UNKNOWN.
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}

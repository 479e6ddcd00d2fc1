/*
 * Maps employee-count ranges from the API to constants and carries them through an Android Parcel
 * as their apiValue string, which CREATOR decodes back through fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class SignupEmployeeCount(val apiValue: String) : Parcelable {
    COUNT_1_10("1-10"),
    COUNT_11_20("11-20"),
    COUNT_21_149("21-149"),
    COUNT_150_PLUS("150+"),
    UNKNOWN("UNKNOWN");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignupEmployeeCount> = object : Parcelable.Creator<SignupEmployeeCount> {
            override fun createFromParcel(parcel: Parcel): SignupEmployeeCount {
                // A null string here makes !! throw instead of falling back to UNKNOWN.
                return fromApiValue(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SignupEmployeeCount?> {
                return arrayOfNulls(size)
            }
        }

        fun fromApiValue(apiValue: String): SignupEmployeeCount {
            // The match is exact and case-sensitive, so "150+" gives COUNT_150_PLUS and "150"
            // gives UNKNOWN.
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}

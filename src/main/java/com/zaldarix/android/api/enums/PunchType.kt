/*
 * Converts punch direction strings to enum constants and back; a Parcel holds only the apiValue
 * string, which CREATOR passes to fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class PunchType(val apiValue: String) : Parcelable {
    IN("in"),
    OUT("out"),
    UNKNOWN("unknown");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.apiValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PunchType> {
            // If the parcel holds a null string, the non-null assertion throws here instead of
            // falling back to UNKNOWN.
            override fun createFromParcel(source: Parcel): PunchType = fromApiValue(source.readString()!!)
            override fun newArray(size: Int): Array<PunchType?> = arrayOfNulls(size)
        }

        fun fromApiValue(apiValue: String): PunchType =
            values().find { it.apiValue == apiValue } ?: UNKNOWN
    }
}

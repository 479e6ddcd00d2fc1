/*
 * Maps shift date type strings to enum constants. The companion object is itself the Parcelable
 * CREATOR, so createFromParcel and fromApiValue live on the same object.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class RosterTalkShiftDateType(var apiValue: String) : Parcelable {
    YESTERDAY("yesterday"),
    TODAY("today"),
    TOMORROW("tomorrow"),
    CUSTOM("custom"),
    UNKNOWN("");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.apiValue)
    }

    companion object CREATOR : Parcelable.Creator<RosterTalkShiftDateType> {
        override fun createFromParcel(parcel: Parcel): RosterTalkShiftDateType = fromApiValue(parcel.readString()!!)
        override fun newArray(size: Int): Array<RosterTalkShiftDateType?> = arrayOfNulls(size)

        /**
         * A string that matches no constant, such as "next_week", gives UNKNOWN; so does the empty
         * string, which is UNKNOWN's own value.
         */
        fun fromApiValue(apiValue: String): RosterTalkShiftDateType =
            values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
    }
}

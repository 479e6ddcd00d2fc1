/*
 * Maps working status strings to enum constants. Each is parcelled as its apiValue string and
 * decoded through fromApiValue on the CREATOR companion.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class RosterTalkStatus(var apiValue: String) : Parcelable {
    WORKING("working"),
    NOT_WORKING("not_working"),
    UNKNOWN("");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.apiValue)
    }

    companion object CREATOR : Parcelable.Creator<RosterTalkStatus> {
        /**
         * The string read from the parcel must be non-null, or the assertion throws.
         */
        override fun createFromParcel(parcel: Parcel): RosterTalkStatus = fromApiValue(parcel.readString()!!)
        override fun newArray(size: Int): Array<RosterTalkStatus?> = arrayOfNulls(size)

        /**
         * "not_working" gives NOT_WORKING; the empty string and any unlisted string give UNKNOWN.
         */
        fun fromApiValue(apiValue: String): RosterTalkStatus =
            values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
    }
}

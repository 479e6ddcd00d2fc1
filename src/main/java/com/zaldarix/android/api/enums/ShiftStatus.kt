/*
 * Maps integer shift status codes to enum constants. Each is parcelled as its int and decoded
 * through fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class ShiftStatus(val apiValue: Int) : Parcelable {
    NONE(0),
    SICK(1),
    NO_SHOW(2),
    LATE(3),
    UNKNOWN(-1);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.apiValue)
    }

    /**
     * Returns the code as decimal text, so LATE becomes "3" and UNKNOWN becomes "-1".
     */
    override fun toString(): String {
        return apiValue.toString()
    }

    companion object CREATOR : Parcelable.Creator<ShiftStatus> {
        override fun createFromParcel(parcel: Parcel): ShiftStatus = fromApiValue(parcel.readInt())
        override fun newArray(size: Int): Array<ShiftStatus?> = arrayOfNulls(size)

        /**
         * An unlisted code such as 7 gives UNKNOWN.
         */
        fun fromApiValue(apiValue: Int): ShiftStatus =
            values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
    }
}

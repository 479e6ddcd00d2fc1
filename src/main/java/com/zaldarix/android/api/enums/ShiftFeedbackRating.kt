/*
 * Maps integer ratings from 1 to 5 to enum constants. Each is parcelled as an int and read back
 * through fromApiValue.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class ShiftFeedbackRating(val apiValue: Int) : Parcelable {
    AWFUL(1),
    BAD(2),
    DECENT(3),
    GOOD(4),
    GREAT(5),
    /**
     * -1 marks an unrecognised rating. fromApiValue also returns UNKNOWN for any other unlisted
     * number, such as 0 or 6.
     */
    UNKNOWN(-1);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.apiValue)
    }

    companion object CREATOR : Parcelable.Creator<ShiftFeedbackRating> {
        override fun createFromParcel(parcel: Parcel): ShiftFeedbackRating = fromApiValue(parcel.readInt())
        override fun newArray(size: Int): Array<ShiftFeedbackRating?> = arrayOfNulls(size)

        fun fromApiValue(apiValue: Int): ShiftFeedbackRating =
            values().singleOrNull { it.apiValue == apiValue } ?: ShiftFeedbackRating.UNKNOWN
    }
}

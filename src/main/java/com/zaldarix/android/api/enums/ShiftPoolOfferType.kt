/*
 * Each constant has two codes: the int is used for parcelling and for fromApiValue, and the string
 * is exposed only through toString.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class ShiftPoolOfferType(val apiIntValue: Int, val apiStringValue: String) : Parcelable {
    EVERYONE(0, "all"),
    ROLE(1, "role"),
    SPECIFIC(2, "specific"),
    ACCOUNT_WIDE(3, "all_locations"),
    UNKNOWN(-1, "unknown");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.apiIntValue)
    }

    /**
     * Returns the string code, so ACCOUNT_WIDE prints as "all_locations" even though its parcel
     * and lookup value is 3.
     */
    override fun toString(): String {
        return apiStringValue
    }

    companion object CREATOR : Parcelable.Creator<ShiftPoolOfferType> {
        override fun createFromParcel(parcel: Parcel): ShiftPoolOfferType = fromApiValue(parcel.readInt())
        override fun newArray(size: Int): Array<ShiftPoolOfferType?> = arrayOfNulls(size)

        /**
         * Only the int code is compared, so a string such as "role" cannot be decoded here.
         */
        fun fromApiValue(apiValue: Int): ShiftPoolOfferType =
            values().singleOrNull { it.apiIntValue == apiValue } ?: UNKNOWN
    }
}

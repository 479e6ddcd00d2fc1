/*
 * Maps payroll frequency strings to enum constants. Parcelling writes the apiValue string, and
 * CREATOR reads it back through fromApiValue, so every constant survives a round trip.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class PayrollFrequency(val apiValue: String) : Parcelable {
    WEEKLY("weekly"),
    BIWEEKLY("biweekly"),
    MONTHLY("monthly"),
    SEMIMONTHLY("semimonthly"),
    UNKNOWN("");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.apiValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayrollFrequency> {
            override fun createFromParcel(source: Parcel): PayrollFrequency = fromApiValue(source.readString()!!)
            override fun newArray(size: Int): Array<PayrollFrequency?> = arrayOfNulls(size)
        }

        /**
         * Returns the first constant whose apiValue equals the input, or UNKNOWN if none does;
         * "semimonthly" gives SEMIMONTHLY and "yearly" gives UNKNOWN.
         */
        fun fromApiValue(apiValue: String): PayrollFrequency =
            values().find { it.apiValue == apiValue } ?: UNKNOWN
    }
}

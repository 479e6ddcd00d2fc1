/*
 * Maps human-readable experience ranges to enum constants and parcels each one as its apiValue
 * string, which fromApiValue decodes again.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class ResumeWorkExperienceDuration(val apiValue: String) : Parcelable {
    DURATION_0_3_MONTHS("0-3 months"),
    DURATION_3_6_MONTHS("3-6 months"),
    DURATION_6_12_MONTHS("6-12 months"),
    DURATION_1_2_YEARS("1-2 years"),
    DURATION_2_5_YEARS("2-5 years"),
    DURATION_5_PLUS_YEARS("5+ years"),
    /**
     * The empty string is UNKNOWN's own value, so UNKNOWN written to a parcel and read back comes
     * out as UNKNOWN through an exact match.
     */
    UNKNOWN("");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.apiValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResumeWorkExperienceDuration> {
            override fun createFromParcel(parcel: Parcel): ResumeWorkExperienceDuration = fromApiValue(parcel.readString()!!)
            override fun newArray(size: Int): Array<ResumeWorkExperienceDuration?> = arrayOfNulls(size)
        }

        /**
         * Matching is exact, including spaces and case: "3-6 months" gives DURATION_3_6_MONTHS,
         * but "3-6 Months" gives UNKNOWN.
         */
        fun fromApiValue(apiValue: String): ResumeWorkExperienceDuration =
            values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
    }
}

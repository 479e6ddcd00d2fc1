/*
 * Models a recurrence rule's weekday set, read from the BYDAY JSON field. Each WeekDay is
 * parcelled as its name string and rebuilt from that name, and any name that is not recognised
 * becomes UNKNOWN.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.EnumSet

data class RRuleDao(
    @SerializedName("BYDAY")
    val byWeekDay: EnumSet<WeekDay>?
) {
    enum class WeekDay: Parcelable {
        MO,
        TU,
        WE,
        TH,
        FR,
        SA,
        SU,
        UNKNOWN;

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) { writeString(name) }
        }
        companion object CREATOR : Parcelable.Creator<WeekDay> {
            /**
             * Matching is exact and case-sensitive, and enum names are unique, so at most one
             * entry can match; null or any other text yields UNKNOWN.
             */
            fun fromApiValue(name: String?): WeekDay =
                    WeekDay.values()
                            .filter { it.name == name}
                            .singleOrNull()
                            ?: UNKNOWN

            override fun createFromParcel(parcel: Parcel): WeekDay = parcel.readString().let { fromApiValue(it) }

            override fun newArray(size: Int): Array<WeekDay?> = arrayOfNulls(size)
        }
    }
}

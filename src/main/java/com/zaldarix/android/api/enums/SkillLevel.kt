/*
 * Maps numeric skill levels from the API to constants; a Parcel holds only the Int apiValue, and
 * CREATOR rebuilds the constant by looking that number up again.
 */
package com.zaldarix.android.api.enums

import android.os.Parcel
import android.os.Parcelable

enum class SkillLevel(var apiValue: Int) : Parcelable {
    BEGINNER(1),
    INTERMEDIATE(2),
    EXPERIENCED(3),
    UNKNOWN(-1);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(apiValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillLevel> = object : Parcelable.Creator<SkillLevel> {
            override fun createFromParcel(parcel: Parcel): SkillLevel {
                return fromApiValue(parcel.readInt())
            }

            override fun newArray(size: Int): Array<SkillLevel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromApiValue(apiValue: Int): SkillLevel {
            // Any number without a constant, for example 0 or 4, yields UNKNOWN, as does -1
            // itself.
            return values().singleOrNull { it.apiValue == apiValue } ?: UNKNOWN
        }
    }
}

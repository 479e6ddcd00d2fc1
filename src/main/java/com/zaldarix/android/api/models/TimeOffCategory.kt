/*
 * Describes a time-off category read from JSON: a label, a key under the value field, and two
 * flags. It is parcelled in a fixed field order, with booleans written as 1/0 bytes, and the
 * Parcel constructor must read fields in exactly that order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TimeOffCategory (
    @SerializedName("label")
    val label: String,

    @SerializedName("value")
    val key: TimeOffCategoryKey = TimeOffCategoryKey.UNKNOWN,

    @SerializedName("require_hours")
    val requiresHours: Boolean,

    @SerializedName("active")
    val isActive: Boolean
) : Parcelable {
    /**
     * The !! throws if label or key was written as null, and the two bytes map to requiresHours
     * and then isActive.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(TimeOffCategoryKey::class.java.classLoader)!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeParcelable(key, flags)
        parcel.writeByte(if (requiresHours) 1 else 0)
        parcel.writeByte(if (isActive) 1 else 0)
    }

    /**
     * No file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeOffCategory> {
        override fun createFromParcel(parcel: Parcel): TimeOffCategory {
            return TimeOffCategory(parcel)
        }

        override fun newArray(size: Int): Array<TimeOffCategory?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a shift violation's type, title and description from JSON and makes it Parcelable,
 * writing and reading the three strings in one fixed order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShiftViolation(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = ""
) : Parcelable {
    /**
     * Reads must follow the order that writeToParcel uses, and each !! throws on a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ShiftViolation> {
        override fun createFromParcel(parcel: Parcel): ShiftViolation {
            return ShiftViolation(parcel)
        }

        override fun newArray(size: Int): Array<ShiftViolation?> {
            return arrayOfNulls(size)
        }
    }


}

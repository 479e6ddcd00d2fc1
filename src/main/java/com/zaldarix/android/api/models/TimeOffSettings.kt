/*
 * Holds a company's time-off request rules and categories as parsed by Gson, and flattens them
 * into a Parcel in a fixed order that the Parcel constructor replays.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TimeOffSettings(
        @SerializedName("company_id") val companyId: Int = 0,
        @SerializedName("time_off_request_comment") val timeOffRequestComment: Boolean = false,
        @SerializedName("time_off_request_notice") val timeOffRequestNoticeDays: Int = 0,
        @SerializedName("categories") val categories: List<TimeOffCategory> = emptyList()
) : Parcelable {

    /**
     * Reads in writeToParcel's order: companyId, comment flag, notice days, categories; a null
     * category list makes !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.createTypedArrayList(TimeOffCategory.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        // True is stored as byte 1 and false as 0; the constructor reads any nonzero byte as true.
        parcel.writeByte((if (timeOffRequestComment) 1 else 0).toByte())
        parcel.writeInt(timeOffRequestNoticeDays)
        parcel.writeTypedList(categories)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeOffSettings> {
        override fun createFromParcel(parcel: Parcel): TimeOffSettings = TimeOffSettings(parcel)

        override fun newArray(size: Int): Array<TimeOffSettings?> {
            return arrayOfNulls(size)
        }
    }
}

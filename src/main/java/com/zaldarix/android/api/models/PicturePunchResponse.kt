/*
 * Carries the server's reply for a picture attached to a time punch, and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * CREATOR rebuilds the object through the Parcel constructor, reading in that same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.PunchType

data class PicturePunchResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("time_punch_id") val punchId: Int,
    @SerializedName("time_punch_break_id") val punchBreakId: Int? = null,
    @SerializedName("time_punch_type") val punchType: PunchType,
    @SerializedName("picture_url") val pictureUrl: String
) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel exactly, or values land in the wrong
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readParcelable(PunchType::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(punchId)
        // writeValue is used because the break id is nullable, so a null break id comes back as
        // null.
        parcel.writeValue(punchBreakId)
        parcel.writeParcelable(punchType, flags)
        parcel.writeString(pictureUrl)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<PicturePunchResponse> {
        override fun createFromParcel(parcel: Parcel): PicturePunchResponse {
            return PicturePunchResponse(parcel)
        }

        override fun newArray(size: Int): Array<PicturePunchResponse?> {
            return arrayOfNulls(size)
        }
    }
}

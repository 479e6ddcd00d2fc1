/*
 * Holds one shift-pool entry that Gson decodes from snake_case JSON keys and Android passes
 * between components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR sends framework unparceling to that constructor.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.ShiftPoolOfferType

/**
 * Every parameter has a default, so a JSON object missing a key yields 0, an empty string, false
 * or UNKNOWN for that field.
 */
data class ShiftPool(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("shift_id") val shiftId: Int = 0,
    @SerializedName("initiating_user_id") val initiatingUserId: Int = 0,
    @SerializedName("taking_user_id") val takingUserId: Int = 0,
    @SerializedName("offer_type") val offerType: ShiftPoolOfferType = ShiftPoolOfferType.UNKNOWN,
    @SerializedName("offer_id") val offerId: Int = 0,
    @SerializedName("comments") val comments: String = "",
    @SerializedName("deleted") val isDeleted: Boolean = false,
    @SerializedName("taking_shift_id") val takingShiftId: Int = 0,
    @SerializedName("location_id") val locationId: Int = 0
) : Parcelable {

    /**
     * Reads must mirror writeToParcel one for one; reordering either side shifts every later value
     * into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<ShiftPoolOfferType>(ShiftPoolOfferType::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(shiftId)
        parcel.writeInt(initiatingUserId)
        parcel.writeInt(takingUserId)
        parcel.writeParcelable(offerType, flags)
        parcel.writeInt(offerId)
        parcel.writeString(comments)
        // The Boolean travels as a byte, 1 or 0, and is read back as true for any nonzero byte.
        parcel.writeByte(if (isDeleted) 1 else 0)
        parcel.writeInt(takingShiftId)
        parcel.writeInt(locationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShiftPool> {
        override fun createFromParcel(parcel: Parcel): ShiftPool = ShiftPool(parcel)

        override fun newArray(size: Int): Array<ShiftPool?> = arrayOfNulls(size)
    }
}

/*
 * Links a user to a shift pool by id, parsed by Gson and parcelled as three ints.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShiftPoolBid(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("shift_pool_id") val shiftPoolId: Int = 0,
    @SerializedName("user_id") val userId: Int = 0
) : Parcelable {

    /**
     * Reads the three ints in the order writeToParcel writes them (id, shiftPoolId, userId);
     * changing only one side scrambles the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(shiftPoolId)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShiftPoolBid> {
        override fun createFromParcel(parcel: Parcel): ShiftPoolBid = ShiftPoolBid(parcel)

        override fun newArray(size: Int): Array<ShiftPoolBid?> = arrayOfNulls(size)
    }
}

/*
 * Bundles a ShiftPool with its optional related shift, location, users and bids from one JSON
 * response, and parcels the whole set. Only shiftPool is required; the nested objects parcel
 * themselves through writeParcelable, and the bid list goes through writeTypedList.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShiftPoolContainer(
    @SerializedName("shift_pool") val shiftPool: ShiftPool,
    @SerializedName("shift") val shift: Shift? = null,
    @SerializedName("group") val location: Location? = null,
    @SerializedName("initiating_user") val initiatingUser: User? = null,
    @SerializedName("taking_user") val takingUser: User? = null,
    @SerializedName("shift_bids") val shiftBids: List<ShiftBid>? = null
) : Parcelable {

    /**
     * shiftPool is asserted non-null because a non-null value is always written; the other reads
     * return null where a null was written, and a null bid list comes back as null from
     * createTypedArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<ShiftPool>(ShiftPool::class.java.classLoader)!!,
        parcel.readParcelable<Shift>(Shift::class.java.classLoader),
        parcel.readParcelable<Location>(Location::class.java.classLoader),
        parcel.readParcelable<User>(User::class.java.classLoader),
        parcel.readParcelable<User>(User::class.java.classLoader),
        parcel.createTypedArrayList(ShiftBid.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(shiftPool, flags)
        parcel.writeParcelable(shift, flags)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(initiatingUser, flags)
        parcel.writeParcelable(takingUser, flags)
        parcel.writeTypedList(shiftBids)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShiftPoolContainer> {
        override fun createFromParcel(parcel: Parcel): ShiftPoolContainer = ShiftPoolContainer(parcel)

        override fun newArray(size: Int): Array<ShiftPoolContainer?> = arrayOfNulls(size)
    }
}

/*
 * Bundles an availability with two optional users: its owner and the user tied to its status
 * action. It supports Gson and Parcelable. Each nested model is written with writeParcelable and
 * read back in the same order using its own class's loader.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.Availability
import com.zaldarix.android.api.models.User

data class AvailabilityContainer(
    @SerializedName("availability") val availability: Availability,
    @SerializedName("user") val user: User? = null,
    @SerializedName("status_action_user") val statusActionUser: User? = null
) : Parcelable {
    /**
     * The availability slot uses !!, so it throws if a null was parceled there. The two users stay
     * nullable because writeParcelable can store null and readParcelable returns it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Availability::class.java.classLoader)!!,
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readParcelable(User::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(availability, flags)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(statusActionUser, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AvailabilityContainer> {
        override fun createFromParcel(parcel: Parcel) = AvailabilityContainer(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AvailabilityContainer>(size)
    }
}

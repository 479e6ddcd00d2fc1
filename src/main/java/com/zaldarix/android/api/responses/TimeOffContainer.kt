/*
 * Pairs a TimeOff with an optional User, which Gson fills from the time_off and user keys, and
 * lets the pair travel inside Android Parcels. writeToParcel writes timeOff and then user. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.TimeOff
import com.zaldarix.android.api.models.User

data class TimeOffContainer(
        @SerializedName("time_off")
        val timeOff: TimeOff,
        @SerializedName("user")
        val user: User? = null
) : Parcelable {
    /**
     * Throws a NullPointerException if the parcel holds no time off; user may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TimeOff::class.java.classLoader)!!,
            parcel.readParcelable(User::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(timeOff, flags)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeOffContainer> {
        override fun createFromParcel(parcel: Parcel): TimeOffContainer {
            return TimeOffContainer(parcel)
        }

        override fun newArray(size: Int): Array<TimeOffContainer?> {
            return arrayOfNulls(size)
        }
    }

}

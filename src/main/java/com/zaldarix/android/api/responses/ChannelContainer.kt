/*
 * Groups a channel with its optional location, department and role, filled by Gson from the keys
 * of the same names, and carries the group through an Android Parcel. writeToParcel and the Parcel
 * constructor, reached through CREATOR, must keep one field order: channel, location, department,
 * role.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.Channel
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Role

data class ChannelContainer(
        @SerializedName("channel")
        val channel: Channel,
        @SerializedName("location")
        val location: Location? = null,
        @SerializedName("department")
        val department: Department? = null,
        @SerializedName("role")
        val role: Role? = null
) : Parcelable {
    /**
     * Each part is read with its model's own class loader; the !! makes a parcel holding a null
     * channel throw, while the other three may read back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Channel::class.java.classLoader)!!,
            parcel.readParcelable(Location::class.java.classLoader),
            parcel.readParcelable(Department::class.java.classLoader),
            parcel.readParcelable(Role::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(channel, flags)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(department, flags)
        parcel.writeParcelable(role, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelContainer> {
        override fun createFromParcel(parcel: Parcel): ChannelContainer {
            return ChannelContainer(parcel)
        }

        override fun newArray(size: Int): Array<ChannelContainer?> {
            return arrayOfNulls(size)
        }
    }
}

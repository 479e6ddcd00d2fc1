/*
 * Holds a schedule user's id, first and last name and photo URL as parsed by Gson, and can be
 * passed through a Parcel. The Parcel constructor reads an int and then three strings, in the
 * order writeToParcel writes them.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheduleUser(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("photo")
    val profileImageUrl: String = ""
) : Parcelable {

    /**
     * The !! on each string holds because writeToParcel only ever writes the non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(profileImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild users from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleUser> {
        override fun createFromParcel(parcel: Parcel): ScheduleUser {
            return ScheduleUser(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleUser?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a role with its id, display color string, name, station count, department and location
 * ids, and an optional nested UsersRole, filled from JSON by Gson. It travels as a Parcelable. The
 * Parcel constructor reads fields in the same order that writeToParcel writes them, and the nested
 * UsersRole goes through its own parcelable handling.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Role(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("color") val color: String = "666666",
        @SerializedName("name") val name: String = "",
        @SerializedName("stations") val stations: Int = 0,
        @SerializedName("department_id") val departmentId: Int = 0,
        @SerializedName("location_id") val locationId: Int = 0,
        @SerializedName("users_role") val usersRole: UsersRole? = null
) : Parcelable {

    /**
     * Both readString calls can use !! because writeToParcel always writes the non-null color and
     * name. readParcelable returns null when usersRole was written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(UsersRole::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(color)
        parcel.writeString(name)
        parcel.writeInt(stations)
        parcel.writeInt(departmentId)
        parcel.writeInt(locationId)
        // writeParcelable records either the object's class and contents or a null marker, so a
        // null usersRole comes back as null.
        parcel.writeParcelable(usersRole, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(parcel: Parcel): Role {
            return Role(parcel)
        }

        override fun newArray(size: Int): Array<Role?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles a shift with its optional location, user, role, department and station so the whole
 * group can travel through an Android Parcel as one object. writeToParcel writes the six fields in
 * declaration order, and CREATOR hands the parcel to the secondary constructor, which reads them
 * back in that same order.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Role
import com.zaldarix.android.api.models.Shift
import com.zaldarix.android.api.models.Station
import com.zaldarix.android.api.models.User

public data class ShiftContainer(
    val shift: Shift,
    val location: Location? = null,
    val user: User? = null,
    val role: Role? = null,
    val department: Department? = null,
    val station: Station? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Shift is asserted non-null,
     * so a parcel whose first entry is null throws NullPointerException.
     */
    public constructor(parcel: Parcel) : this(
        parcel.readParcelable<Shift>(Shift::class.java.classLoader)!!,
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readParcelable(Role::class.java.classLoader),
        parcel.readParcelable(Department::class.java.classLoader),
        parcel.readParcelable(Station::class.java.classLoader)
    )

    /**
     * Any change to these writes or their order must be mirrored in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(shift, flags)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(role, flags)
        parcel.writeParcelable(department, flags)
        parcel.writeParcelable(station, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<ShiftContainer> {
        override fun createFromParcel(parcel: Parcel): ShiftContainer {
            return ShiftContainer(parcel)
        }

        override fun newArray(size: Int): Array<ShiftContainer?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a shift's id with its location, department and role ids so it can be passed between
 * Android components as a Parcelable. writeToParcel writes the four ints in a fixed order, and the
 * Parcel constructor, used by CREATOR, reads them back in that order. Unlike its neighbours this
 * is not a data class, so equality compares references.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ScheduleOverviewShift(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("location_id") val locationId: Int = 0,
        @SerializedName("department_id") val departmentId: Int = 0,
        @SerializedName("role_id") val roleId: Int = 0
) : Parcelable {
    /**
     * Kotlin evaluates named arguments in the order they are written here, so this order must stay
     * id, location, department, role to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            locationId = parcel.readInt(),
            departmentId = parcel.readInt(),
            roleId = parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(locationId)
        parcel.writeInt(departmentId)
        parcel.writeInt(roleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleOverviewShift> {
        override fun createFromParcel(parcel: Parcel): ScheduleOverviewShift {
            return ScheduleOverviewShift(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleOverviewShift?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a user in the schedule overview: name, type, email, photo URL and the user's shifts.
 * It is read from JSON and passed between components as a Parcelable. writeToParcel writes seven
 * values in field order, and the Parcel constructor reads them back in that same order. The shift
 * list is restored through readShifts, while UserType and each ScheduleOverviewShift travel as
 * nested Parcelables.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.UserType

data class ScheduleOverviewUser(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("firstname") val firstName: String = "",
        @SerializedName("lastname") val lastName: String = "",
        @SerializedName("user_type_id") val userType: UserType = UserType.EMPLOYEE,
        @SerializedName("email") val email: String = "",
        @SerializedName("photo") val photoUrl: String = "",
        @SerializedName("shifts") val shifts: List<ScheduleOverviewShift> = mutableListOf()
) : Parcelable {
    /**
     * The non-null assertions throw if a null string or type was read from the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<UserType>(UserType::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        readShifts(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // UserType is written as a nested Parcelable, which is why the constructor passes
        // UserType's class loader when reading it.
        parcel.writeParcelable(userType, flags)
        parcel.writeString(email)
        parcel.writeString(photoUrl)
        // Each shift is written as a Parcelable list element, and an empty list reads back as
        // empty.
        parcel.writeList(shifts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleOverviewUser> {

        /**
         * Sits in the companion because arguments to this(...) cannot call instance members. The
         * class loader lets readList rebuild the ScheduleOverviewShift elements.
         */
        private fun readShifts(parcel: Parcel): List<ScheduleOverviewShift> {
            val list: MutableList<ScheduleOverviewShift> = mutableListOf()
            parcel.readList(list, ScheduleOverviewShift::class.java.classLoader)
            return list
        }

        override fun createFromParcel(parcel: Parcel): ScheduleOverviewUser {
            return ScheduleOverviewUser(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleOverviewUser?> {
            return arrayOfNulls(size)
        }
    }
}

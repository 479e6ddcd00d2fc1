/*
 * Carries query criteria: a location id, an optional department and role, a status and a date.
 * Gson fills these fields from JSON, and they default to RosterTalkStatus.UNKNOWN and
 * LocalDate.MIN when absent. As a Parcelable, the object is written and read back in one fixed
 * order. Nullable ids use writeValue and readValue, and the date goes through the readLocalDate
 * and writeLocalDate helpers.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.RosterTalkStatus
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import org.threeten.bp.LocalDate

data class RosterTalkFilter(
        @SerializedName("location_id") val locationId: Int = 0,
        @SerializedName("department_id") val departmentId: Int? = null,
        @SerializedName("role_id") val roleId: Int? = null,
        @SerializedName("status") val status: RosterTalkStatus = RosterTalkStatus.UNKNOWN,
        @SerializedName("date") val date: LocalDate = LocalDate.MIN
) : Parcelable {

    /**
     * readValue returns a boxed Integer or null, and as? Int keeps the null. The !! on status and
     * date expects non-null values, which writeToParcel supplies because both properties are
     * non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable<RosterTalkStatus>(RosterTalkStatus::class.java.classLoader)!!,
            parcel.readLocalDate()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locationId)
        // writeValue tags the value's type, so a null id or an Int both round-trip. writeInt could
        // not encode the null.
        parcel.writeValue(departmentId)
        parcel.writeValue(roleId)
        parcel.writeParcelable(status, flags)
        parcel.writeLocalDate(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RosterTalkFilter> {
        override fun createFromParcel(parcel: Parcel): RosterTalkFilter {
            return RosterTalkFilter(parcel)
        }

        override fun newArray(size: Int): Array<RosterTalkFilter?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one clock-in/clock-out record whose JSON keys Gson maps through the SerializedName names,
 * and makes it Parcelable so it can pass between Android components. writeToParcel emits the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in exactly that order, so both lists must change together. Booleans travel as
 * single bytes, and times go through the writeLocalDateTime and readLocalDateTime helpers.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import org.threeten.bp.LocalDateTime

data class TimePunch(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("shift_id") val shiftId: Int = 0,
    @SerializedName("user_id") var userId: Int = 0,
    @SerializedName("location_id") var locationId: Int = 0,
    @SerializedName("department_id") var departmentId: Int = 0,
    @SerializedName("role_id") var roleId: Int = 0,
    @SerializedName("approved") var isApproved: Boolean = false,
    @SerializedName("clocked_in") var clockInTime: LocalDateTime = LocalDateTime.MIN,
    @SerializedName("clocked_out") var clockOutTime: LocalDateTime? = null,
    @SerializedName("notes") var notes: String = "",
    @SerializedName("editable_punch") val isEditable: Boolean = false,
    @SerializedName("tips") var tips: Double = 0.0,
    @SerializedName("created") val createdAt: LocalDateTime = LocalDateTime.MIN
) : Parcelable {
    // False is 0, and True is any other number
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLocalDateTime()!!,
        parcel.readLocalDateTime(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readLocalDateTime()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(shiftId)
        parcel.writeInt(userId)
        parcel.writeInt(locationId)
        parcel.writeInt(departmentId)
        parcel.writeInt(roleId)
        parcel.writeByte(if (isApproved) 1 else 0)
        parcel.writeLocalDateTime(clockInTime)
        // Only clockOutTime may be null. The reader leaves this slot nullable but applies !! to
        // clockInTime and createdAt.
        parcel.writeLocalDateTime(clockOutTime)
        parcel.writeString(notes)
        parcel.writeByte(if (isEditable) 1 else 0)
        parcel.writeDouble(tips)
        parcel.writeLocalDateTime(createdAt)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimePunch> {
        override fun createFromParcel(parcel: Parcel) = TimePunch(parcel)

        /**
         * Gives Parcel an array of size null slots to fill when it unpacks TimePunch arrays.
         */
        override fun newArray(size: Int): Array<TimePunch?> = arrayOfNulls(size)
    }
}

/*
 * Holds one schedule shift as parsed from JSON through Gson's SerializedName keys, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes twenty values in a fixed
 * order, and the Parcel constructor reads them back in exactly that order, so the two lists must
 * change together. CREATOR is how the Android framework finds that constructor when it rebuilds a
 * shift. Booleans travel as single bytes, 1 for true and 0 for false.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.OpenShiftOfferType
import com.zaldarix.android.api.enums.ShiftStatus
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.readOffsetDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import com.zaldarix.android.api.utils.writeOffsetDateTime
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

/**
 * start, end and stationName have no defaults, so Kotlin callers must always supply them. startIso
 * and endIso default to OffsetDateTime.now() at construction time, so two shifts built without
 * them get slightly different timestamps.
 */
data class ScheduleShift(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("location_id")
    val locationId: Int = 0,
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("role_id")
    val roleId: Int = 0,
    @SerializedName("department_id")
    val departmentId: Int = 0,
    @SerializedName("start")
    val start: LocalDateTime,
    @SerializedName("end")
    val end: LocalDateTime,
    @SerializedName("close")
    val isClose: Boolean = false,
    @SerializedName("bd")
    val isBusinessDecline: Boolean = false,
    @SerializedName("notes")
    val notes: String = "",
    @SerializedName("draft")
    val isDraft: Boolean = false,
    @SerializedName("open")
    val isOpen: Boolean = false,
    @SerializedName("open_offer_type")
    val openShiftOfferType: OpenShiftOfferType = OpenShiftOfferType.UNKNOWN,
    @SerializedName("station")
    val station: Int = 0,
    @SerializedName("station_name")
    val stationName: String,
    @SerializedName("deleted")
    val isDeleted: Boolean = false,
    @SerializedName("last_published")
    val lastPublished: LocalDateTime? = null,
    @SerializedName("status")
    val shiftStatus: ShiftStatus = ShiftStatus.UNKNOWN,
    @SerializedName("start_iso")
    val startIso: OffsetDateTime = OffsetDateTime.now(),
    @SerializedName("end_iso")
    val endIso: OffsetDateTime = OffsetDateTime.now()
) : Parcelable {

    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLocalDateTime()!!,
        parcel.readLocalDateTime()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<OpenShiftOfferType>(OpenShiftOfferType::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readLocalDateTime(),
        parcel.readParcelable<ShiftStatus>(ShiftStatus::class.java.classLoader)!!,
        parcel.readOffsetDateTime()!!,
        parcel.readOffsetDateTime()!!
    )

    /**
     * Each line here pairs with the argument at the same position in the Parcel constructor.
     * Adding a field at one position without the other shifts every later read onto the wrong
     * value. For example, isClose true is written as byte 1 and read back as true because 1 != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(locationId)
        parcel.writeInt(userId)
        parcel.writeInt(roleId)
        parcel.writeInt(departmentId)
        parcel.writeLocalDateTime(start)
        parcel.writeLocalDateTime(end)
        parcel.writeByte(if (isClose) 1 else 0)
        parcel.writeByte(if (isBusinessDecline) 1 else 0)
        parcel.writeString(notes)
        parcel.writeByte(if (isDraft) 1 else 0)
        parcel.writeByte(if (isOpen) 1 else 0)
        // The flags are passed on unchanged, so nested Parcelables see the same write context as
        // this object.
        parcel.writeParcelable(openShiftOfferType, flags)
        parcel.writeInt(station)
        parcel.writeString(stationName)
        parcel.writeByte(if (isDeleted) 1 else 0)
        // lastPublished is the only date that may be null, and the constructor reads it without
        // !!. The other three dates are asserted non-null on read.
        parcel.writeLocalDateTime(lastPublished)
        parcel.writeParcelable(shiftStatus, flags)
        parcel.writeOffsetDateTime(startIso)
        parcel.writeOffsetDateTime(endIso)
    }

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild shifts. newArray only
     * allocates slots, which the framework fills afterwards.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleShift> {
        override fun createFromParcel(parcel: Parcel): ScheduleShift {
            return ScheduleShift(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleShift?> {
            return arrayOfNulls(size)
        }
    }
}

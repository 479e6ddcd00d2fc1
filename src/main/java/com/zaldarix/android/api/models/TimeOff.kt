/*
 * Models one time-off entry that Gson fills from the JSON keys named in @SerializedName, and lets
 * it pass between Android components as a Parcelable. The Parcel constructor rebuilds each field
 * in exactly the order that writeToParcel writes it. Any new field must therefore be added to both
 * at the same position. CREATOR is the static hook Android uses to reach that constructor.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.TimeOffStatus
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.readLocalTime
import com.zaldarix.android.api.utils.writeLocalDate
import com.zaldarix.android.api.utils.writeLocalTime
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class TimeOff(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("user_id")
    var userId: Int = 0,

    @SerializedName("from_date")
    var fromDate: LocalDate = LocalDate.now(),

    @SerializedName("to_date")
    var toDate: LocalDate = LocalDate.now(),

    @SerializedName("partial")
    var isPartial: Boolean = false,

    @SerializedName("partial_to")
    var partialToTime: LocalTime? = null,

    @SerializedName("partial_from")
    var partialFromTime: LocalTime? = null,

    @SerializedName("comments")
    var comments: String = "",

    @SerializedName("status")
    val status: TimeOffStatus = TimeOffStatus.PENDING,

    @SerializedName("status_action_user_id")
    val statusActionUserId: Int = 0,

    @SerializedName("status_action_message")
    val statusActionMessage: String = "",

    @SerializedName("_time_off_taken_this_year_seconds")
    val secondsOffThisYear: Long? = null,

    @SerializedName("category")
    var timeOffCategoryKey: TimeOffCategoryKey = TimeOffCategoryKey.UNKNOWN,

    @SerializedName("amount_of_hours")
    val amountOfHours: Float = 0f,

    @SerializedName("hours")
    var timeOffHoursPerDay: List<TimeOffHoursPerDay> = emptyList()
) : Parcelable {

    /**
     * Reads fields by position, so a mismatched order would shift every later value. Each !!
     * throws a NullPointerException if its read returns null, so dates, comments, status, category
     * and the hours list must have been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLocalDate()!!,
        parcel.readLocalDate()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readLocalTime(),
        parcel.readLocalTime(),
        parcel.readString()!!,
        parcel.readParcelable(TimeOffStatus::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readParcelable(TimeOffCategoryKey::class.java.classLoader)!!,
        parcel.readFloat(),
        parcel.createTypedArrayList(TimeOffHoursPerDay.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeLocalDate(fromDate)
        parcel.writeLocalDate(toDate)
        // Stores the flag as 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isPartial) 1 else 0)
        // partialToTime is written before partialFromTime, which matches the constructor's
        // argument order.
        parcel.writeLocalTime(partialToTime)
        parcel.writeLocalTime(partialFromTime)
        parcel.writeString(comments)
        parcel.writeParcelable(status, flags)
        parcel.writeInt(statusActionUserId)
        parcel.writeString(statusActionMessage)
        // writeValue tags the value's type, so a null secondsOffThisYear comes back as null
        // through readValue.
        parcel.writeValue(secondsOffThisYear)
        parcel.writeParcelable(timeOffCategoryKey, flags)
        parcel.writeFloat(amountOfHours)
        // Read back with TimeOffHoursPerDay.CREATOR, so every element must be parcelled by that
        // type.
        parcel.writeTypedList(timeOffHoursPerDay)
    }

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeOff> {
        override fun createFromParcel(parcel: Parcel): TimeOff {
            return TimeOff(parcel)
        }

        override fun newArray(size: Int): Array<TimeOff?> {
            return arrayOfNulls(size)
        }
    }
}

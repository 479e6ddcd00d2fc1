/*
 * Holds one user's weekly availability as it arrives through Gson. It carries a week date range, a
 * status with a message and, for each of the seven days, an availability type, a from time, a to
 * time, a comment and a reason id. The object also crosses Android component boundaries as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The per-day getters gather each
 * day's five fields into one DailyAvailability so callers can handle a single day at a time.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.AvailabilityStatus
import com.zaldarix.android.api.enums.AvailabilityType
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.readLocalTime
import com.zaldarix.android.api.utils.writeLocalDate
import com.zaldarix.android.api.utils.writeLocalTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Every property has a default, so Availability() gives a non-repeating record that is AVAILABLE
 * on every day, with both week bounds set to today's date and every time at midnight. Renaming a
 * Kotlin property leaves the JSON binding alone, but changing a SerializedName key changes which
 * JSON field fills it. Only id, status and statusMessage are val; everything else can be
 * reassigned after construction.
 */
data class Availability(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("user_id")
    var userId: Int = 0,

    @SerializedName("repeat")
    var isRepeating: Boolean = false,

    @SerializedName("week")
    var firstDayOfWeek: LocalDate? = LocalDate.now(),

    @SerializedName("week_to")
    var lastDayOfWeek: LocalDate? = LocalDate.now(),

    @SerializedName("status")
    val status: AvailabilityStatus = AvailabilityStatus.UNKNOWN,

    @SerializedName("status_action_message")
    val statusMessage: String = "",

    // Monday

    @SerializedName("mon")
    var mondayAvailabilityType: AvailabilityType = AvailabilityType.AVAILABLE,

    @SerializedName("mon_from")
    var mondayFrom: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("mon_to")
    var mondayTo: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("mon_comments")
    var mondayComments: String = "",

    @SerializedName("mon_reason")
    var mondayReasonId: Int = 0,

    // Tuesday

    @SerializedName("tue")
    var tuesdayAvailabilityType: AvailabilityType = AvailabilityType.AVAILABLE,

    @SerializedName("tue_from")
    var tuesdayFrom: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("tue_to")
    var tuesdayTo: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("tue_comments")
    var tuesdayComments: String = "",

    @SerializedName("tue_reason")
    var tuesdayReasonId: Int = 0,

    // Wednesday

    @SerializedName("wed")
    var wednesdayAvailabilityType: AvailabilityType = AvailabilityType.AVAILABLE,

    @SerializedName("wed_from")
    var wednesdayFrom: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("wed_to")
    var wednesdayTo: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("wed_comments")
    var wednesdayComments: String = "",

    @SerializedName("wed_reason")
    var wednesdayReasonId: Int = 0,

    // Thursday

    @SerializedName("thu")
    var thursdayAvailabilityType: AvailabilityType = AvailabilityType.AVAILABLE,

    @SerializedName("thu_from")
    var thursdayFrom: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("thu_to")
    var thursdayTo: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("thu_comments")
    var thursdayComments: String = "",

    @SerializedName("thu_reason")
    var thursdayReasonId: Int = 0,

    // Friday

    @SerializedName("fri")
    var fridayAvailabilityType: AvailabilityType = AvailabilityType.AVAILABLE,

    @SerializedName("fri_from")
    var fridayFrom: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("fri_to")
    var fridayTo: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("fri_comments")
    var fridayComments: String = "",

    @SerializedName("fri_reason")
    var fridayReasonId: Int = 0,

    // Saturday

    @SerializedName("sat")
    var saturdayAvailabilityType: AvailabilityType = AvailabilityType.AVAILABLE,

    @SerializedName("sat_from")
    var saturdayFrom: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("sat_to")
    var saturdayTo: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("sat_comments")
    var saturdayComments: String = "",

    @SerializedName("sat_reason")
    var saturdayReasonId: Int = 0,

    // Sunday

    @SerializedName("sun")
    var sundayAvailabilityType: AvailabilityType = AvailabilityType.AVAILABLE,

    @SerializedName("sun_from")
    var sundayFrom: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("sun_to")
    var sundayTo: LocalTime = LocalTime.MIDNIGHT,

    @SerializedName("sun_comments")
    var sundayComments: String = "",

    @SerializedName("sun_reason")
    var sundayReasonId: Int = 0
) : Parcelable {

    // Passes 42 values positionally into the primary constructor: seven header values, then Monday
    // to Sunday, each as type, from, to, comments and reason id. Because of that, the read order
    // must mirror writeToParcel exactly, or every later field shifts or a read fails. The !! on
    // the status, the day types, the times and the strings throws a NullPointerException when the
    // parcel yields null there, while the two week dates are passed on as nullable.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLocalDate(),
        parcel.readLocalDate(),
        parcel.readParcelable<AvailabilityStatus>(AvailabilityStatus::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readParcelable<AvailabilityType>(AvailabilityType::class.java.classLoader)!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable<AvailabilityType>(AvailabilityType::class.java.classLoader)!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable<AvailabilityType>(AvailabilityType::class.java.classLoader)!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable<AvailabilityType>(AvailabilityType::class.java.classLoader)!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable<AvailabilityType>(AvailabilityType::class.java.classLoader)!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable<AvailabilityType>(AvailabilityType::class.java.classLoader)!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable<AvailabilityType>(AvailabilityType::class.java.classLoader)!!,
        parcel.readLocalTime()!!,
        parcel.readLocalTime()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    // Writes the same 42 values in the order the Parcel constructor reads them, so adding,
    // removing or reordering a property needs the matching change in both places. flags is passed
    // on to the nested Parcelable writes of the status and the day types.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        // The flag goes out as a single byte, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true. So true written here comes back as isRepeating = true.
        parcel.writeByte(if (isRepeating) 1 else 0)
        // The week dates are nullable and go through the writeLocalDate helper, which pairs with
        // readLocalDate in the constructor; the two must stay in step for the slots that follow to
        // line up.
        parcel.writeLocalDate(firstDayOfWeek)
        parcel.writeLocalDate(lastDayOfWeek)
        // AvailabilityStatus is Parcelable, so it is written as a nested parcelable and read back
        // using its own class loader.
        parcel.writeParcelable(status, flags)
        parcel.writeString(statusMessage)
        // From here each day takes five slots in the same sequence, type, from, to, comments and
        // reason id, repeated for Monday through Sunday.
        parcel.writeParcelable(mondayAvailabilityType, flags)
        parcel.writeLocalTime(mondayFrom)
        parcel.writeLocalTime(mondayTo)
        parcel.writeString(mondayComments)
        parcel.writeInt(mondayReasonId)
        parcel.writeParcelable(tuesdayAvailabilityType, flags)
        parcel.writeLocalTime(tuesdayFrom)
        parcel.writeLocalTime(tuesdayTo)
        parcel.writeString(tuesdayComments)
        parcel.writeInt(tuesdayReasonId)
        parcel.writeParcelable(wednesdayAvailabilityType, flags)
        parcel.writeLocalTime(wednesdayFrom)
        parcel.writeLocalTime(wednesdayTo)
        parcel.writeString(wednesdayComments)
        parcel.writeInt(wednesdayReasonId)
        parcel.writeParcelable(thursdayAvailabilityType, flags)
        parcel.writeLocalTime(thursdayFrom)
        parcel.writeLocalTime(thursdayTo)
        parcel.writeString(thursdayComments)
        parcel.writeInt(thursdayReasonId)
        parcel.writeParcelable(fridayAvailabilityType, flags)
        parcel.writeLocalTime(fridayFrom)
        parcel.writeLocalTime(fridayTo)
        parcel.writeString(fridayComments)
        parcel.writeInt(fridayReasonId)
        parcel.writeParcelable(saturdayAvailabilityType, flags)
        parcel.writeLocalTime(saturdayFrom)
        parcel.writeLocalTime(saturdayTo)
        parcel.writeString(saturdayComments)
        parcel.writeInt(saturdayReasonId)
        parcel.writeParcelable(sundayAvailabilityType, flags)
        parcel.writeLocalTime(sundayFrom)
        parcel.writeLocalTime(sundayTo)
        parcel.writeString(sundayComments)
        parcel.writeInt(sundayReasonId)
    }

    // No special content flags are reported for this object, so 0 is returned.
    override fun describeContents(): Int {
        return 0
    }

    // Builds a new DailyAvailability from the Monday fields on every read, so it reflects whatever
    // those fields hold at that moment. For example, mondayFrom 09:00 and mondayTo 17:00 give a
    // MONDAY entry from 09:00 to 17:00 carrying the same type, comment and reason id.
    val mondayAvailability: DailyAvailability
        get() = DailyAvailability(
            dayOfWeek = DayOfWeek.MONDAY,
            availabilityType = mondayAvailabilityType,
            from = mondayFrom,
            to = mondayTo,
            comments = mondayComments,
            reasonId = mondayReasonId
        )

    // Same mapping from the Tuesday fields, tagged TUESDAY. Each getter must pair its fields with
    // the matching DayOfWeek, or one day's times would be reported under another day.
    val tuesdayAvailability: DailyAvailability
        get() = DailyAvailability(
            dayOfWeek = DayOfWeek.TUESDAY,
            availabilityType = tuesdayAvailabilityType,
            from = tuesdayFrom,
            to = tuesdayTo,
            comments = tuesdayComments,
            reasonId = tuesdayReasonId
        )

    // Wednesday fields, tagged WEDNESDAY, built fresh on each read.
    val wednesdayAvailability: DailyAvailability
        get() = DailyAvailability(
            dayOfWeek = DayOfWeek.WEDNESDAY,
            availabilityType = wednesdayAvailabilityType,
            from = wednesdayFrom,
            to = wednesdayTo,
            comments = wednesdayComments,
            reasonId = wednesdayReasonId
        )

    // Thursday fields, tagged THURSDAY, built fresh on each read.
    val thursdayAvailability: DailyAvailability
        get() = DailyAvailability(
            dayOfWeek = DayOfWeek.THURSDAY,
            availabilityType = thursdayAvailabilityType,
            from = thursdayFrom,
            to = thursdayTo,
            comments = thursdayComments,
            reasonId = thursdayReasonId
        )

    // Friday fields, tagged FRIDAY, built fresh on each read.
    val fridayAvailability: DailyAvailability
        get() = DailyAvailability(
            dayOfWeek = DayOfWeek.FRIDAY,
            availabilityType = fridayAvailabilityType,
            from = fridayFrom,
            to = fridayTo,
            comments = fridayComments,
            reasonId = fridayReasonId
        )

    // Saturday fields, tagged SATURDAY, built fresh on each read.
    val saturdayAvailability: DailyAvailability
        get() = DailyAvailability(
            dayOfWeek = DayOfWeek.SATURDAY,
            availabilityType = saturdayAvailabilityType,
            from = saturdayFrom,
            to = saturdayTo,
            comments = saturdayComments,
            reasonId = saturdayReasonId
        )

    // Sunday fields, tagged SUNDAY; this is the last of the seven per-day views and mirrors the
    // last five slots of the parcel layout.
    val sundayAvailability: DailyAvailability
        get() = DailyAvailability(
            dayOfWeek = DayOfWeek.SUNDAY,
            availabilityType = sundayAvailabilityType,
            from = sundayFrom,
            to = sundayTo,
            comments = sundayComments,
            reasonId = sundayReasonId
        )

    // Named CREATOR so the companion becomes the static CREATOR field that Android's Parcel
    // machinery looks up to rebuild an Availability.
    companion object CREATOR : Parcelable.Creator<Availability> {
        override fun createFromParcel(parcel: Parcel): Availability {
            // All reading happens in the secondary constructor; this only hands the parcel over.
            return Availability(parcel)
        }

        // Returns an array of the requested size whose slots all start as null, which is why the
        // element type is nullable.
        override fun newArray(size: Int): Array<Availability?> {
            return arrayOfNulls(size)
        }
    }
}

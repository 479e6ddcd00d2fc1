/*
 * Extension functions that write nullable threeten values, UUIDs and offset date-times into an
 * Android Parcel and read them back. Each read must be called in the same position as its matching
 * write, since a Parcel is a plain sequence of values. Most types are stored as one long with -1
 * marking null.
 */
package com.zaldarix.android.api.utils

import android.os.Parcel
import android.os.ParcelUuid
import java.util.UUID
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

fun Parcel.readLocalDate(): LocalDate? {
    val epochDay = readLong()
    return if (epochDay == -1L) {
        null
    } else {
        LocalDate.ofEpochDay(epochDay)
    }
}

fun Parcel.writeLocalDate(date: LocalDate?) {
    writeLong(date?.toEpochDay() ?: -1L)
}

fun Parcel.readLocalTime(): LocalTime? {
    val nanoOfDay = readLong()
    return if (nanoOfDay == -1L) {
        null
    } else {
        // Nano of day starts at 0, so -1 never clashes; for example 01:00 is stored as
        // 3,600,000,000,000.
        LocalTime.ofNanoOfDay(nanoOfDay)
    }
}

fun Parcel.writeLocalTime(time: LocalTime?) {
    writeLong(time?.toNanoOfDay() ?: -1L)
}

fun Parcel.readLocalDateTime(): LocalDateTime? {
    val epochSecond = readLong()
    return if (epochSecond == -1L) {
        null
    } else {
        // Only whole seconds travel: the write side stores epoch seconds at UTC and this read sets
        // nanos to 0.
        LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneOffset.UTC)
    }
}

fun Parcel.writeLocalDateTime(time: LocalDateTime?) {
    writeLong(time?.toEpochSecond(ZoneOffset.UTC) ?: -1L)
}

fun Parcel.readZonedDateTime(): ZonedDateTime? {
    val epochSecond = readLong()
    // The zone string is read even when the marker means null, because the writer always emits it
    // and skipping it would misalign later reads.
    val timeZone = readString()
    return if (epochSecond == -1L) {
        null
    } else {
        ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZoneId.of(timeZone))
    }
}

fun Parcel.writeZonedDateTime(time: ZonedDateTime?) {
    writeLong(time?.toEpochSecond() ?: -1)
    writeString(time?.zone?.id)
}

fun Parcel.readOffsetDateTime(): OffsetDateTime? {
    val imported = readString() ?: return null
    return OffsetDateTime.parse(imported, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}

fun Parcel.writeOffsetDateTime(time: OffsetDateTime?) {
    if (time == null) {
        writeString(null)
    } else {
        writeString(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time))
    }
}

fun Parcel.readUuid(): UUID {
    return ParcelUuid.CREATOR.createFromParcel(this).uuid
}

fun Parcel.writeUuid(uuid: UUID, flags: Int) {
    ParcelUuid(uuid).writeToParcel(this, flags)
}

package com.zaldarix.android.api.responses.parcelers

import android.os.Parcel
import com.zaldarix.android.api.utils.readLocalDate
import com.zaldarix.android.api.utils.writeLocalDate
import kotlinx.android.parcel.Parceler
import org.threeten.bp.LocalDate

/**
 * A kotlinx.android.parcel Parceler that stores LocalDate values through the readLocalDate and
 * writeLocalDate Parcel extensions.
 */
object LocalDateParceler : Parceler<LocalDate> {
    override fun create(parcel: Parcel): LocalDate {
        // Throws if readLocalDate yields null, so only non-null dates can round-trip.
        return parcel.readLocalDate()!!
    }

    override fun LocalDate.write(parcel: Parcel, flags: Int) {
        parcel.writeLocalDate(this)
    }
}

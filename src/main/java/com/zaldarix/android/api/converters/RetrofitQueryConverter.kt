/*
 * Retrofit asks this factory how to write each query or path parameter. It gets back a converter
 * only for the listed date, time and status types. Every other type gets null, so Retrofit moves
 * on to later factories and then to its default toString().
 */
package com.zaldarix.android.api.converters

import com.zaldarix.android.api.enums.AvailabilityStatus
import com.zaldarix.android.api.enums.ShiftStatus
import com.zaldarix.android.api.enums.TimeOffStatus
import com.zaldarix.android.api.utils.DateTimeHelper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Writes @Query and @Path values the way the API reads them: dates, times and date-times in its
 * formats, and enums as their apiValue. Other types fall through to Retrofit's toString().
 */
class RetrofitQueryConverter private constructor() : Converter.Factory() {

    /**
     * Matching is by exact class, so a parameterized type such as List<LocalDate>, or a subclass,
     * misses every branch and falls to else.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? = when (type) {
        OffsetDateTime::class.java -> DateTimeConverter
        LocalDate::class.java -> Converter<LocalDate, String> { DateTimeFormatter.ISO_LOCAL_DATE.format(it) }
        LocalDateTime::class.java ->
            Converter<LocalDateTime, String> { DateTimeHelper.LOCAL_DATE_TIME_FORMATTER.format(it) }
        // Seconds are always written and fractions dropped: 9:05 becomes "09:05:00", and 9:05:30.5
        // becomes "09:05:30".
        LocalTime::class.java -> Converter<LocalTime, String> { TIME_FORMATTER.format(it) }
        // The three status enums send apiValue as text, not their constant names.
        AvailabilityStatus::class.java -> Converter<AvailabilityStatus, String> { it.apiValue.toString() }
        ShiftStatus::class.java -> Converter<ShiftStatus, String> { it.apiValue.toString() }
        TimeOffStatus::class.java -> Converter<TimeOffStatus, String> { it.apiValue.toString() }
        else -> null
    }

    companion object {
        /**
         * Pattern HH gives 24-hour, zero-padded hours, so 14:00 is "14:00:00".
         */
        private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss")

        /**
         * The constructor is private, so this is the only way to obtain the factory.
         */
        fun create(): RetrofitQueryConverter = RetrofitQueryConverter()
    }
}

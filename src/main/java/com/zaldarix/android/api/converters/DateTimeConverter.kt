package com.zaldarix.android.api.converters

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import retrofit2.Converter

/**
 * A converter to handle Query Parameters where a DateTime needs to be converted to a string
 */
object DateTimeConverter : Converter<OffsetDateTime, String> {

  /**
   * Formats as ISO local date-time plus an offset; a zero offset prints "+00:00" rather than "Z",
   * and seconds in the offset appear only when non-zero.
   */
  val OFFSET_DATE_TIME_FORMATTER = DateTimeFormatterBuilder()
      .parseCaseInsensitive()
      .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
      .appendOffset("+HH:MM:ss", "+00:00")
      .toFormatter()
      .withChronology(IsoChronology.INSTANCE)

  /**
   * For example, 2020-03-01T09:30 at offset -05:00 becomes "2020-03-01T09:30:00-05:00".
   */
  override fun convert(date: OffsetDateTime): String {
    return  date.format(OFFSET_DATE_TIME_FORMATTER)
  }
}

/*
 * Formats threeten LocalDate values as locale-aware strings for day of week, month and day, and
 * full dates. Each TextStyle maps to pattern letters, and every pattern goes through
 * localizedDateTimeFormatter, which, for non-English locales on Lollipop and later, lets the
 * platform reorder the fields.
 */
package com.zaldarix.android.lib.utils

import android.os.Build
import android.text.format.DateFormat.getBestDateTimePattern
import java.util.Locale
import java.util.Locale.ENGLISH
import java.util.Locale.getDefault
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle

fun LocalDate.toFullDayOfWeekString(): String = toDayOfWeekString(TextStyle.FULL_STANDALONE)

fun LocalDate.toDayOfWeekString(textStyle: TextStyle): String =
    dayOfWeek.getDisplayName(textStyle, getDefault())

fun LocalDate.toShortMonthAndDayString(): String = toMonthAndDayString(TextStyle.SHORT)

fun LocalDate.toMonthAndDayString(monthStyle: TextStyle): String =
    format("${getMonthPattern(monthStyle)} d")

fun LocalDate.toShortDayOfWeekShortMonthAndDayString(): String =
    toDayOfWeekMonthAndDayString(TextStyle.SHORT, TextStyle.SHORT)

fun LocalDate.toDayOfWeekMonthAndDayString(dayOfWeekStyle: TextStyle, monthStyle: TextStyle): String =
    format("${getDayOfWeekPattern(dayOfWeekStyle)}, ${getMonthPattern(monthStyle)} d")

/**
 * Five letters give the narrow form, three the short and four the full; standalone and regular
 * variants share a pattern.
 */
private fun getDayOfWeekPattern(style: TextStyle): String =
    when (style) {
        TextStyle.NARROW, TextStyle.NARROW_STANDALONE -> "eeeee"
        TextStyle.SHORT, TextStyle.SHORT_STANDALONE -> "eee"
        TextStyle.FULL, TextStyle.FULL_STANDALONE -> "eeee"
    }

private fun getMonthPattern(style: TextStyle): String =
    when (style) {
        TextStyle.NARROW, TextStyle.NARROW_STANDALONE -> "MMMMM"
        TextStyle.SHORT, TextStyle.SHORT_STANDALONE -> "MMM"
        TextStyle.FULL, TextStyle.FULL_STANDALONE -> "MMMM"
    }

fun LocalDate.toMediumDateString(): String = toDateString(FormatStyle.MEDIUM)

fun LocalDate.toDateString(formatStyle: FormatStyle): String =
    format(dateFormatter(formatStyle))

/**
 * MEDIUM uses a fixed pattern of abbreviated month, day and four-digit year, run through the
 * localization step instead of threeten's own medium style.
 */
fun dateFormatter(formatStyle: FormatStyle): DateTimeFormatter {
    return if (formatStyle == FormatStyle.MEDIUM) {
        localizedDateTimeFormatter("MMM d, yyyy")
    } else {
        DateTimeFormatter.ofLocalizedDate(formatStyle)
    }
}

/**
 * Applies the same localization step to any ad-hoc pattern.
 */
fun LocalDate.format(pattern: String): String = format(localizedDateTimeFormatter(pattern))

fun localizedDateTimeFormatter(pattern: String): DateTimeFormatter {
    // Outside of English, let the platform pick the locale's best ordering of the requested fields
    val bestPattern = if (Locale.getDefault() != ENGLISH && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Commas are stripped because the best-pattern lookup takes a field skeleton and supplies
        // its own separators.
        getBestDateTimePattern(getDefault(), pattern.filterNot { it == ',' })
    } else {
        pattern
    }

    // Month and weekday names come from the formatter's default locale.
    return DateTimeFormatter.ofPattern(bestPattern)
}

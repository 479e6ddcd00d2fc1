package com.zaldarix.android.api.utils

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Formats the wrapped value as an ISO-8601 date-time with offset for use as a query parameter.
 */
class OffsetDateTimeQueryParameter(private val offsetDateTime: OffsetDateTime) {

    /**
     * Produces text such as 2020-01-02T03:04:05+01:00. This is what gets sent when the object is
     * used as a query value.
     */
    override fun toString(): String {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(offsetDateTime)
    }
}

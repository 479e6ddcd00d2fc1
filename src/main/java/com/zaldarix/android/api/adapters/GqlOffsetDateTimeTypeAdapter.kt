/*
 * Converts between the GraphQL date-time scalar and OffsetDateTime, keeping the offset in both
 * directions.
 */
package com.zaldarix.android.api.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Maps the GraphQL DateTime scalar (ISO 8601 with offset) to OffsetDateTime and back.
 */
class GqlOffsetDateTimeTypeAdapter : CustomTypeAdapter<OffsetDateTime> {

    /**
     * The raw value is turned into a string and parsed strictly, so text without an offset throws
     * DateTimeParseException instead of decoding.
     */
    override fun decode(value: CustomTypeValue<*>): OffsetDateTime {
        return OffsetDateTime.parse(value.value.toString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    /**
     * The output keeps the value's own offset: a time at +02:00 is sent with +02:00, not converted
     * to UTC.
     */
    override fun encode(value: OffsetDateTime): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
    }
}

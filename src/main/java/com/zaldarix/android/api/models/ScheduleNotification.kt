/*
 * Base for notifications about a published schedule. Each subclass supplies a payload naming the
 * publisher, the location, an optional department and the date range.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

abstract class ScheduleNotification : Notification() {

    abstract val payload: SchedulePayload

    /**
     * LocalDate.now() runs each time a default is used, so both dates default to the current day.
     */
    open class SchedulePayload(
        @SerializedName("published_by") val publishedBy: ProfileUser = ProfileUser(),
        @SerializedName("location") val location: String = "",
        @SerializedName("department") val department: String? = null,
        @SerializedName("start_date") val startDate: LocalDate = LocalDate.now(),
        @SerializedName("end_date") val endDate: LocalDate = LocalDate.now()
    )
}

/*
 * Describes how a task list repeats, as read from JSON.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.TaskListRecurrenceIntervalDao
import org.threeten.bp.LocalDateTime

/**
 * Every property has a default, so an instance can be built with no arguments, giving an RRuleDao
 * built from null, the UNKNOWN interval and null bounds.
 */
data class TaskListRecurrenceDao(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("rrule") val rrule: RRuleDao = RRuleDao(null),
    @SerializedName("interval") val interval: TaskListRecurrenceIntervalDao = TaskListRecurrenceIntervalDao.UNKNOWN,
    @SerializedName("start") val start: LocalDateTime? = null,
    @SerializedName("end") val end: LocalDateTime? = null,
)

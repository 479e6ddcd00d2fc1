/*
 * Holds a time window with UTC offsets, where the start may be null but the end may not.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

data class TaskListTimeFrameDao(
    @SerializedName("start_time") val startTime: OffsetDateTime?,
    @SerializedName("end_time") val endTime: OffsetDateTime
)

package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/**
 * The window in which a task list is due.
 */
data class DueDateRange(
    @SerializedName("start") val start: LocalDateTime,
    @SerializedName("end") val end: LocalDateTime
)

/*
 * Holds one task list as Gson reads it from JSON, each property bound to its wire key by
 * @SerializedName, with its recurrence, tasks, assignments and time frame nested as their own
 * model types; only timeFrame is declared nullable.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID
import org.threeten.bp.LocalDateTime

data class TaskListDao(
    @SerializedName("id") val id: Int,
    @SerializedName("task_list_template_uuid") val templateUuid: UUID,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("start") val start: LocalDateTime,
    @SerializedName("due") val due: LocalDateTime,
    @SerializedName("due_date") val dueDateRange: DueDateRange,
    @SerializedName("recurrence") val recurrence: TaskListRecurrenceDao,
    @SerializedName("tasks") val tasks: List<TaskDao>,
    @SerializedName("assignments") val assignments: List<TaskListAssignmentDao>,
    @SerializedName("time_frame") val timeFrame: TaskListTimeFrameDao?
)

package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/**
 * A task of a task list. It is completed when both completedByUserId and completedAt are set.
 */
data class TaskDao(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("completed_by_user_id") val completedByUserId: Int?,
    @SerializedName("completed_at") val completedAt: LocalDateTime?,
    @SerializedName("task_completion_event") val taskCompletionEvent: TaskCompletionEventDao?,
    @SerializedName("tags") val tags: List<TaskTagDao>,
    @SerializedName("task_completion") val taskCompletion: TaskCompletionDao
) {

    /**
     * The value entered when the task was completed, e.g. a temperature.
     */
    data class TaskCompletionEventDao(
        @SerializedName("completion_value") val completionValue: String?
    )

    /**
     * How the task is completed; unit is e.g. "C" or "F" for a temperature.
     */
    data class TaskCompletionDao(
        @SerializedName("type") val type: TaskCompletionTypeDao,
        @SerializedName("unit") val unit: String?,
        @SerializedName("primitive_type") val primitiveType: TaskPrimitiveTypeDao
    )
}

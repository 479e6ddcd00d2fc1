/*
 * Links a user to a task by their integer ids under its own UUID, as read from JSON.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class TaskTagDao(
    @SerializedName("uuid") val uuid: UUID,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("task_id") val taskId: Int
)

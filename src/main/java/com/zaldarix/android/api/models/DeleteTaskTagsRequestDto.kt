package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Body of DELETE task_management/task_tags: the task tags to remove, by uuid.
 */
data class DeleteTaskTagsRequestDto(
    @SerializedName("location_id") val locationId: Int,
    @SerializedName("task_tag_uuids") val taskTagUuids: List<UUID>
)

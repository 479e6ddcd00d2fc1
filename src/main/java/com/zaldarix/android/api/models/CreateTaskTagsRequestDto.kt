/*
 * Gson serializes this request body, with one nested entry per tag-to-task link.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * Body of POST task_management/task_tags: each entry tags one entity (a task) with a tag.
 */
data class CreateTaskTagsRequestDto(
    @SerializedName("location_id") val locationId: Int,
    @SerializedName("create_task_tag_parameters") val createTaskTagParameters: List<CreateTaskTagDto>
) {
    /**
     * Example: tagId 3 with entityId 12 tags task 12 with tag 3; one tag on two tasks takes two
     * entries.
     */
    data class CreateTaskTagDto(
        @SerializedName("tag_id") val tagId: Int,
        @SerializedName("entity_id") val entityId: Int
    )
}

/*
 * Builds request DTOs for creating and deleting task tags and sends them through the client's
 * apiV2. Each call is wrapped in executeForApiV2NoContent to get an ApiResult<Unit>. Both requests
 * read their location id from the session's company id at call time.
 */
package com.zaldarix.android.tasks.tagging.sources

import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.CreateTaskTagsRequestDto
import com.zaldarix.android.api.models.DeleteTaskTagsRequestDto
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2NoContent
import com.zaldarix.android.tasks.session.ITaskSession
import java.util.UUID

class TagRemoteSource(
    private val zaldaRixApiClient: ZaldaRixApiClient,
    private val session: ITaskSession
) : ITagRemoteSource {

    override suspend fun createTag(
        taskId: Int,
        tagId: Int
    ): ApiResult<Unit> {
        // The task id is sent as entityId. The request list holds exactly one entry per call.
        val createTaskDto = CreateTaskTagsRequestDto.CreateTaskTagDto(
            tagId = tagId,
            entityId = taskId,
        )

        val requestDto = CreateTaskTagsRequestDto(
            locationId = session.companyId(),
            createTaskTagParameters = listOf(createTaskDto)
        )

        return executeForApiV2NoContent {
            zaldaRixApiClient.apiV2.createTaskTags(requestDto)
        }
    }

    override suspend fun deleteTag(uuid: UUID): ApiResult<Unit> {
        // A single UUID is wrapped in a list, so each call deletes one task tag.
        val requestDto = DeleteTaskTagsRequestDto(
            locationId = session.companyId(),
            taskTagUuids = listOf(uuid)
        )

        return executeForApiV2NoContent {
            zaldaRixApiClient.apiV2.deleteTaskTags(requestDto)
        }
    }
}

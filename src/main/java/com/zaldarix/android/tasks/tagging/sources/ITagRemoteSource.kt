/*
 * Declares the network calls for tagging. Each returns ApiResult<Unit>, so only success or error
 * matters, not a response body.
 */
package com.zaldarix.android.tasks.tagging.sources

import com.zaldarix.android.lib.networking.ApiResult
import java.util.UUID

interface ITagRemoteSource {
    suspend fun createTag(
        taskId: Int,
        tagId: Int
    ): ApiResult<Unit>

    suspend fun deleteTag(
        uuid: UUID
    ): ApiResult<Unit>
}

/*
 * Turns remote tag calls into repository results. Each ApiResult from the remote source becomes
 * either a Success object or a failure carrying a message built from the error with the Android
 * context.
 */
package com.zaldarix.android.tasks.tagging.repos

import android.content.Context
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.tasks.tagging.sources.ITagRemoteSource
import java.util.UUID

class TagRepo(
    private val context: Context,
    private val tagRemoteSource: ITagRemoteSource
) : ITagRepo {

    override suspend fun createTag(
        taskId: Int,
        tagId: Int
    ): ITagRepo.Result.Create {
        // Only the two ApiResult cases are matched and there is no else branch, so adding an
        // ApiResult subtype would stop this compiling.
        return when (val result = tagRemoteSource.createTag(taskId, tagId)) {
            is ApiResult.Success -> ITagRepo.Result.Create.Success
            is ApiResult.Error -> ITagRepo.Result.Create.TagCreateFailed(result.toErrorMessage(context))
        }
    }

    override suspend fun deleteTag(uuid: UUID): ITagRepo.Result.Delete {
        // Same mapping as createTag, but into the Delete result family.
        return when (val result = tagRemoteSource.deleteTag(uuid)) {
            is ApiResult.Success -> ITagRepo.Result.Delete.Success
            is ApiResult.Error -> ITagRepo.Result.Delete.TagDeleteFailed(result.toErrorMessage(context))
        }
    }
}

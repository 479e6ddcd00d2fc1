/*
 * Deletes a tag by its UUID and turns the repository's two delete outcomes into this class's own
 * Success or Error, which keeps the repository's failure message.
 */
package com.zaldarix.android.tasks.tagging.usecases

import com.zaldarix.android.tasks.tagging.repos.ITagRepo
import java.util.UUID

internal class RemoveTagForTask(
    private val tagRepo: ITagRepo,
) {
    sealed class Result {
        object Success : Result()
        data class Error(val error: String) : Result()
    }

    suspend operator fun invoke(
        uuid: UUID,
    ): Result {
        return when (val removeResult = tagRepo.deleteTag(uuid)) {
            ITagRepo.Result.Delete.Success -> Result.Success
            is ITagRepo.Result.Delete.TagDeleteFailed -> Result.Error(removeResult.message)
        }
    }
}

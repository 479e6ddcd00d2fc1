/*
 * Assigns a user to a task by creating a tag, first deleting any existing tag through
 * RemoveTagForTask. The delete and the create run one after the other, and the create happens only
 * if the delete succeeded or there was no tag to delete.
 */
package com.zaldarix.android.tasks.tagging.usecases

import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.tagging.repos.ITagRepo

internal class TagUserForTask(
    private val tagRepo: ITagRepo,
    private val removeTagForTask: RemoveTagForTask,
) {
    sealed class Result {
        object Success : Result()
        data class Error(val error: String) : Result()
    }

    suspend operator fun invoke(
        taskId: Int,
        userId: Int,
        tag: Task.Tag?,
    ): Result {
        if (tag == null) {
            return createTag(taskId, userId)
        } else {
            // When the delete fails, no new tag is created and the delete's error message is
            // returned as this call's error.
            when (val removeResult = removeTagForTask(tag.id)) {
                RemoveTagForTask.Result.Success -> {
                    return createTag(taskId, userId)
                }
                is RemoveTagForTask.Result.Error -> return Result.Error(removeResult.error)
            }
        }
    }

    private suspend fun createTag(
        taskId: Int,
        userId: Int

    ): Result {
        // A failed create passes the repository's message through unchanged.
        return when (val result = tagRepo.createTag(taskId, userId)) {
            ITagRepo.Result.Create.Success -> Result.Success
            is ITagRepo.Result.Create.TagCreateFailed -> Result.Error(result.message)
        }
    }
}

/*
 * Declares suspending calls to tag a task and to remove a task tag, each returning its own sealed
 * success-or-failure result.
 */
package com.zaldarix.android.tasks.tagging.repos

import java.util.UUID

interface ITagRepo {
    sealed class Result {
        sealed class Create {
            object Success : Create()
            data class TagCreateFailed(val message: String) : Create()
        }

        sealed class Delete {
            object Success : Delete()
            data class TagDeleteFailed(val message: String) : Delete()
        }
    }

    suspend fun createTag(
        taskId: Int,
        tagId: Int
    ): Result.Create

    /**
     * Deletion is keyed by the task tag's UUID, not by task and tag ids.
     */
    suspend fun deleteTag(
        uuid: UUID
    ): Result.Delete
}

package com.zaldarix.android.tasks.domain.attachments.repositories

import com.zaldarix.android.tasks.domain.attachments.Attachment
import com.zaldarix.android.tasks.domain.attachments.RawAttachment

/**
 * Handles data for the metadata of attachments that come from or go to the server.
 */
interface IAttachmentRepo {

    /**
     * Creates the metadata for an attachment.
     *
     * @param taskId [Int] of the task that will be attached to.
     * @param photo [RawAttachment] that represents the photo being uploaded and its metadata.
     */
    suspend fun createTaskCompletionPhotoMetadata(
        taskId: Int,
        photo: RawAttachment
    ): Result

    /**
     * Sealed result type: either the created attachment metadata or an error message, with no
     * third outcome.
     */
    sealed class Result {
        data class AttachmentCreated(val attachment: Attachment): Result()
        data class FailedToCreateAttachment(val error: String): Result()
    }
}

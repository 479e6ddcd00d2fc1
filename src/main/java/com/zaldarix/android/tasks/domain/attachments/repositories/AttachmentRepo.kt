package com.zaldarix.android.tasks.domain.attachments.repositories

import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import com.zaldarix.android.tasks.domain.attachments.sources.IAttachmentMetadataSource
import com.zaldarix.android.tasks.session.ITaskSession

/**
 * Handles the data for the metadata of attachments that come from or go to the server.
 */
internal class AttachmentRepo(
    private val attachmentMetadataSource: IAttachmentMetadataSource,
    private val session: ITaskSession,
) : IAttachmentRepo {

    /**
     * Creates the metadata of a photo attached to a task completion.
     *
     * @param taskId [Int] of the task that will be attached to.
     * @param photo [RawAttachment] that represents the photo being uploaded and its metadata.
     */
    override suspend fun createTaskCompletionPhotoMetadata(
        taskId: Int,
        photo: RawAttachment,
    ): IAttachmentRepo.Result {
        // The company id is read from the current session on each call rather than passed in by
        // the caller.
        val companyId = session.companyId()
        val result = attachmentMetadataSource.createTaskAttachmentMetadata(
            companyId,
            taskId,
            photo,
        )

        // Translates the metadata source result into the repo result, keeping the created
        // attachment or the error message unchanged.
        return when (result) {
            is IAttachmentMetadataSource.Result.AttachmentCreated ->
                IAttachmentRepo.Result.AttachmentCreated(result.attachment)
            is IAttachmentMetadataSource.Result.FailedToCreateAttachment ->
                IAttachmentRepo.Result.FailedToCreateAttachment(result.error)
        }
    }
}

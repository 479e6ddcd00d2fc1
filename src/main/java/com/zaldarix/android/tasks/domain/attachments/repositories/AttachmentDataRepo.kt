package com.zaldarix.android.tasks.domain.attachments.repositories

import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import com.zaldarix.android.tasks.domain.attachments.sources.IAttachmentDataSource
import com.zaldarix.android.tasks.session.ITaskSession

import java.util.UUID

/**
 * Handles the resources needed for upload attachments to a server.
 */
internal class AttachmentDataRepo(
    private val attachmentDataSource: IAttachmentDataSource,
    private val session: ITaskSession,
) : IAttachmentDataRepo {

    /**
     * Uploads a photo attached to a task completion.
     *
     * @param attachmentId [UUID] of the attachment to be uploaded.
     * @param photo [RawAttachment] containing the data of the attached photo that will be uploaded.
     */
    override suspend fun uploadTaskCompletionPhoto(
        attachmentId: UUID,
        photo: RawAttachment,
    ): IAttachmentDataRepo.Result {
        // The company comes from the session, so callers pass only the attachment id and photo.
        val companyId = session.companyId()
        val result = attachmentDataSource.uploadTaskCompletionPhoto(
            companyId,
            attachmentId,
            photo,
        )

        // Maps every data source outcome to a repo result; being a sealed class, a new source
        // result stops this when from compiling until it is mapped.
        return when (result) {
            is IAttachmentDataSource.Result.UploadSuccess ->
                IAttachmentDataRepo.Result.AttachmentUploaded
            is IAttachmentDataSource.Result.UploadFailed ->
                IAttachmentDataRepo.Result.FailedToUpload(result.error)
        }
    }
}

package com.zaldarix.android.tasks.domain.attachments.repositories

import com.zaldarix.android.tasks.domain.attachments.RawAttachment

import java.util.UUID

/**
 * Handles the resources needed for upload attachments to a server.
 */
interface IAttachmentDataRepo {

    /**
     * Uploads a photo attached to a task completion.
     *
     * @param id [UUID] attached to the photo being uploaded.
     * @param photo [RawAttachment] containing the data of the attached photo that will be uploaded.
     */
    suspend fun uploadTaskCompletionPhoto(
        id: UUID,
        photo: RawAttachment
    ): Result

    /**
     * Sealed, so callers can handle both outcomes in an exhaustive when without an else branch.
     */
    sealed class Result {
        object AttachmentUploaded: Result()
        /**
         * Carries the failure message as a plain string.
         */
        data class FailedToUpload(val error: String): Result()
    }
}

/*
 * Uploads a task completion photo in two steps: the attachment repo first creates the photo's
 * metadata for the task, then the data repo uploads the raw photo under the id of that new
 * attachment. A failure at either step passes its error to the callback and ends the call. Only
 * when both steps succeed does the callback get the created attachment.
 */
package com.zaldarix.android.tasks.domain.attachments.usecases

import com.zaldarix.android.tasks.domain.attachments.Attachment
import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import com.zaldarix.android.tasks.domain.attachments.repositories.IAttachmentDataRepo
import com.zaldarix.android.tasks.domain.attachments.repositories.IAttachmentRepo

class UploadTaskCompletionPhoto(
        private val attachmentRepo: IAttachmentRepo,
        private val attachmentDataRepo: IAttachmentDataRepo
) {
    interface Callback {
        suspend fun photoUploaded(taskId: Int, attachment: Attachment)
        fun failedToUploadPhoto(error: String)
    }

    suspend fun execute(
            callback: Callback,
            taskId: Int,
            attachment: RawAttachment
    ) {
        val result = attachmentRepo.createTaskCompletionPhotoMetadata(taskId, attachment)
        val attachmentToUpload = when (result) {
            is IAttachmentRepo.Result.FailedToCreateAttachment -> {
                callback.failedToUploadPhoto(result.error)
                return
            }
            is IAttachmentRepo.Result.AttachmentCreated -> result.attachment
        }

        // This step needs the id assigned when the metadata was created, so it can only run after
        // that succeeds; the photo bytes come from the raw attachment passed in.
        val uploadAttachmentDataResult = attachmentDataRepo.uploadTaskCompletionPhoto(attachmentToUpload.id, attachment)
        when (uploadAttachmentDataResult) {
            is IAttachmentDataRepo.Result.FailedToUpload -> {
                callback.failedToUploadPhoto(uploadAttachmentDataResult.error)
                return
            }
            is IAttachmentDataRepo.Result.AttachmentUploaded -> Unit
        }

        // Passes back the task id it was given, so the caller can match the result to its task.
        callback.photoUploaded(taskId, attachmentToUpload)
    }
}

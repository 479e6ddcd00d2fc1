/*
 * Contract for creating task attachment metadata for a task id, returning either the created
 * domain Attachment or a failure message built by the implementation.
 */
package com.zaldarix.android.tasks.domain.attachments.sources

import com.zaldarix.android.tasks.domain.attachments.Attachment
import com.zaldarix.android.tasks.domain.attachments.RawAttachment

internal interface IAttachmentMetadataSource {
    sealed class Result {
        data class AttachmentCreated(val attachment: Attachment) : Result()
        data class FailedToCreateAttachment(val error: String) : Result()
    }

    suspend fun createTaskAttachmentMetadata(
        companyId: Int,
        taskId: Int,
        attachment: RawAttachment
    ): Result
}

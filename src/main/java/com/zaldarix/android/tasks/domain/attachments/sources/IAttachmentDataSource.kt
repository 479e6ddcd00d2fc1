/*
 * Contract for uploading a task completion photo's bytes under a given attachment id, reporting
 * either success or a failure message.
 */
package com.zaldarix.android.tasks.domain.attachments.sources

import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import java.util.UUID

internal interface IAttachmentDataSource {
    sealed class Result {
        object UploadSuccess : Result()
        data class UploadFailed(val error: String) : Result()
    }

    suspend fun uploadTaskCompletionPhoto(
      companyId: Int,
      attachmentId: UUID,
      attachment: RawAttachment
    ): Result
}

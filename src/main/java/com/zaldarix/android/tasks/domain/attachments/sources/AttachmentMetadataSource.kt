/*
 * Registers metadata for a task attachment under the attachments bucket's task completion folder.
 * It builds a request from the raw attachment's name, byte count and MIME type plus the task id,
 * sends it, and maps the server's returned metadata into a domain Attachment. Failures become a
 * message text built with the Android context.
 */
package com.zaldarix.android.tasks.domain.attachments.sources

import android.content.Context
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.enums.FileBucketDao
import com.zaldarix.android.api.enums.FileBucketFolderDao
import com.zaldarix.android.api.requests.CreateFileMetadataRequest
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2
import com.zaldarix.android.tasks.domain.attachments.RawAttachment

internal class AttachmentMetadataSource(
  private val context: Context,
  private val apiClient: ZaldaRixApiClient,
  private val attachmentMetadataRemoteMapper: AttachmentMetadataRemoteMapper
) : IAttachmentMetadataSource {

  override suspend fun createTaskAttachmentMetadata(
    companyId: Int,
    taskId: Int,
    attachment: RawAttachment
  ): IAttachmentMetadataSource.Result {
    // size is the byte count of the data in memory, so it must match what is later uploaded; the
    // task id goes as a string in externalEntityId.
    val createMetadataRequest = CreateFileMetadataRequest(
      fileName = attachment.name,
      size = attachment.data.size,
      mimeType = attachment.mimeType,
      externalEntityId = taskId.toString()
    )
    // On success the response data is the server's file metadata, so the attachment's id and url
    // come from the server, not from anything computed here.
    return when (val response = executeForApiV2 {
      apiClient.apiV2.createFileMetadata(
        companyId,
        FileBucketDao.ATTACHMENTS,
        FileBucketFolderDao.TASK_COMPLETION,
        createMetadataRequest
      )
    }) {
      is ApiResult.Success -> {
        // The mapper decides PHOTO or UNKNOWN from the returned MIME type, not from the one sent
        // in the request.
        val attachment = attachmentMetadataRemoteMapper.map(response.data)
        IAttachmentMetadataSource.Result.AttachmentCreated(attachment)
      }
      is ApiResult.Error -> IAttachmentMetadataSource.Result.FailedToCreateAttachment(
        response.toErrorMessage(context)
      )
    }
  }
}

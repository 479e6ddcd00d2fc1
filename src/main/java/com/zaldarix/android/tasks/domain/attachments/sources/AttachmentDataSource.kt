/*
 * Uploads the raw bytes of a task completion photo to the attachments bucket's task completion
 * folder, keyed by the caller's attachment id. The bytes go out as one multipart form part named
 * "file" through the helper for bodyless responses, and the outcome becomes a two-case result
 * whose error text is built with the Android context.
 */
package com.zaldarix.android.tasks.domain.attachments.sources

import android.content.Context
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.enums.FileBucketDao
import com.zaldarix.android.api.enums.FileBucketFolderDao
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV2NoContent
import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class AttachmentDataSource(
  private val context: Context,
  private val apiClient: ZaldaRixApiClient
) : IAttachmentDataSource {

  override suspend fun uploadTaskCompletionPhoto(
    companyId: Int,
    attachmentId: UUID,
    attachment: RawAttachment
  ): IAttachmentDataSource.Result {
    val data = attachment.data
    // The whole array is the body, from offset 0 for data.size bytes; a malformed MIME type string
    // gives a null media type instead of failing.
    val requestBody = data.toRequestBody(attachment.mimeType.toMediaTypeOrNull(), 0, data.size)
    val multiPartBody: MultipartBody.Part = MultipartBody.Part.createFormData("file", attachment.name, requestBody)

    // Success carries no payload, so a successful upload reports nothing beyond UploadSuccess.
    return when (val response = executeForApiV2NoContent {
      apiClient.fileApi.uploadFile(
        companyId = companyId,
        bucket = FileBucketDao.ATTACHMENTS,
        bucketFolder = FileBucketFolderDao.TASK_COMPLETION,
        uuid = attachmentId,
        file = multiPartBody
      )
    }) {
      is ApiResult.Error -> IAttachmentDataSource.Result.UploadFailed(response.toErrorMessage(context))
      is ApiResult.Success -> IAttachmentDataSource.Result.UploadSuccess
    }
  }
}

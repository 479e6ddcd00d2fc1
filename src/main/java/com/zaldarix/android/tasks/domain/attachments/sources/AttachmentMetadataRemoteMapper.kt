/*
 * Converts remote file metadata into the domain Attachment by copying its id, url, sanitized name
 * and size, and deriving a type from the MIME type.
 */
package com.zaldarix.android.tasks.domain.attachments.sources

import com.zaldarix.android.api.models.FileMetadataDao
import com.zaldarix.android.tasks.domain.attachments.Attachment

internal class AttachmentMetadataRemoteMapper {

  fun map(metadata: FileMetadataDao): Attachment {
    // The regex must match the whole string, so "image/png" gives PHOTO, while "application/pdf"
    // or a bare "image" gives UNKNOWN.
    val type = if (metadata.mimeType.matches(Regex("image/.*"))) {
      Attachment.Type.PHOTO
    } else {
      Attachment.Type.UNKNOWN
    }
    return Attachment(
      id = metadata.uuid,
      url = metadata.url,
      name = metadata.sanitizedName,
      size = metadata.size,
      type = type
    )
  }
}

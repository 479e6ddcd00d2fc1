/*
 * Renaming ATTACHMENTS changes the path segment sent to the file server.
 */
package com.zaldarix.android.api.enums

/**
 * File server bucket. It fills a path segment by its name (see ZaldaRixApi2.createFileMetadata).
 */
enum class FileBucketDao {
    ATTACHMENTS
}

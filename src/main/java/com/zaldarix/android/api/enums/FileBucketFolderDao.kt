/*
 * Renaming TASK_COMPLETION changes the path segment sent to the file server.
 */
package com.zaldarix.android.api.enums

/**
 * Folder inside a file server bucket. It fills a path segment by its name (see
 * ZaldaRixApi2.createFileMetadata).
 */
enum class FileBucketFolderDao {
    TASK_COMPLETION
}

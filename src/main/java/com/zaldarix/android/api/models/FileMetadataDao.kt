/*
 * Carries one file's metadata as Gson maps it to and from JSON, each property bound to the
 * snake_case key named in its annotation.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class FileMetadataDao(
    @SerializedName("sanitized_name")
    val sanitizedName: String,

    @SerializedName("original_name")
    val originalName: String,

    @SerializedName("uuid")
    val uuid: UUID,

    @SerializedName("url")
    val url: String,

    @SerializedName("size")
    val size: Int,

    @SerializedName("mime_type")
    val mimeType: String
)

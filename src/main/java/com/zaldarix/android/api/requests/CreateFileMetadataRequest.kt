/*
 * Body that registers file metadata: original name, size, MIME type and an optional external
 * entity id.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class CreateFileMetadataRequest(
    @SerializedName("original_name")
    private val fileName: String,

    @SerializedName("size")
    private val size: Int,

    @SerializedName("mime_type")
    private val mimeType: String,

    @SerializedName("external_entity_id")
    private val externalEntityId: String?
)

/*
 * Builds an AttachmentDto from either of two JSON field layouts, preferring url over full_path and
 * original_name over file_name. The UUID and creation time are parsed by the shared
 * ZaldaRixGson.apiV1 instance, and a missing mimeType is guessed from the URL's file extension.
 */
package com.zaldarix.android.api.utils

import android.webkit.MimeTypeMap
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zaldarix.android.api.ZaldaRixGson
import com.zaldarix.android.api.models.AttachmentDto
import java.lang.reflect.Type
import java.util.UUID
import org.threeten.bp.LocalDateTime

class AttachmentConverter : JsonDeserializer<AttachmentDto> {
    /**
     * Yields null when the URL has no extension that MimeTypeMap recognises, so mimeType can stay
     * null.
     */
    private fun legacyFileUrlToMimeType(fileUrl: String): String? {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AttachmentDto {
        val jsonObj = json.asJsonObject
        // One key of each pair is required; if both are absent the elvis gives null and asString
        // fails.
        val fileUrl = (jsonObj.get("url") ?: jsonObj.get("full_path")).asString
        val fileName =
            (jsonObj.get("original_name") ?: jsonObj.get("file_name")).asString
        val gson = ZaldaRixGson.apiV1
        val uuid = gson.fromJson(jsonObj.get("uuid"), UUID::class.java)
        val createdAt = gson.fromJson(jsonObj.get("created"), LocalDateTime::class.java)
        val fileSize = jsonObj.get("size")?.asLong ?: 0L
        val mimeType = jsonObj.get("mimeType")?.asString ?: legacyFileUrlToMimeType(fileUrl)

        return AttachmentDto(fileName, fileUrl, mimeType, uuid, createdAt, fileSize)
    }
}

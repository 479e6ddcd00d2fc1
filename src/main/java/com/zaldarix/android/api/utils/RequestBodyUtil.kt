/*
 * Builds OkHttp request bodies for multipart uploads: plain-text fields, and a named form-data
 * file part that wraps raw image bytes with a chosen media type.
 */
package com.zaldarix.android.api.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object RequestBodyUtil {

    fun createTextRequestBody(value: String): RequestBody =
        RequestBody.create("text/plain".toMediaTypeOrNull(), value)

    @JvmOverloads
    fun createImageRequestBody(name: String, fileName: String, mediaType: String = "image/jpeg", image: ByteArray): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            name,
            fileName,
            RequestBody.create(mediaType.toMediaTypeOrNull(), image)
        )
}

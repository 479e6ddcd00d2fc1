/*
 * Turns an image content Uri into a JPEG attachment. It decodes the image to a bitmap, with
 * MediaStore before Android Q and ImageDecoder from Q on. It then re-encodes the bitmap at quality
 * 20 into memory and names the result after the current local date-time.
 */
package com.zaldarix.android.tasks.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.zaldarix.android.tasks.domain.attachments.RawAttachment
import java.io.ByteArrayOutputStream
import org.threeten.bp.LocalDateTime

fun Uri.toRawAttachment(context: Context): RawAttachment {
    // The deprecated MediaStore.getBitmap is used only below Q; ImageDecoder needs API 28, and Q
    // is 29.
    val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getBitmap(context.contentResolver, this)
    } else {
        val source = ImageDecoder.createSource(context.contentResolver, this)
        ImageDecoder.decodeBitmap(source)
    }

    val stream = ByteArrayOutputStream()
    // use closes the stream once the result is built; toByteArray has already copied the bytes.
    stream.use {
        // Quality 20 of 100 trades image detail for a smaller byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, it)
        val bytes = it.toByteArray()

        // The extension of the re-encoded JPEG bytes.
        val extension = "jpg"
        // Falls back to an empty MIME type if the platform map has no entry for jpg.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        // LocalDateTime.toString gives ISO text with colons, so the name differs on each call to
        // the millisecond or finer.
        val filename = "task-completed-${LocalDateTime.now()}.$extension"

        return RawAttachment(
            name = filename,
            data = bytes,
            mimeType = mimeType
        )
    }
}

package com.zaldarix.android.tasks.domain.attachments

/**
 * An object containing all the data needed to upload an attachment to the API.
 */
data class RawAttachment(
    val name: String,
    val data: ByteArray,
    val mimeType: String,
) {
    // Compares the byte contents instead of the array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawAttachment

        if (name != other.name) return false
        // ByteArray equality in a data class compares references, so contents are compared here
        // instead.
        if (!data.contentEquals(other.data)) return false
        if (mimeType != other.mimeType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Must stay consistent with equals: hashing by contents means equal byte arrays give equal
        // hashes.
        result = 31 * result + data.contentHashCode()
        result = 31 * result + mimeType.hashCode()
        return result
    }
}

/*
 * Only id and url are public; name, size and type still count in data-class equality, hashing and
 * toString.
 */
package com.zaldarix.android.tasks.domain.attachments

import java.util.UUID

data class Attachment(
    val id: UUID,
    val url: String,
    private val name: String,
    private val size: Int,
    private val type: Type,
) {
    enum class Type {
        PHOTO,
        UNKNOWN,
    }
}

/*
 * Size names used as the size query value in photo URLs.
 */
package com.zaldarix.android.tasks.utils

enum class PhotoSize(val value: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large")
}

/*
 * Appends ?size=<value>, so "/a" with SMALL becomes "/a?size=small".
 */
package com.zaldarix.android.tasks.utils

fun String.toPhotoUrlWithSize(size: PhotoSize) = "$this?size=${size.value}"

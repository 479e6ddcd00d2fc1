/*
 * Replaces a null, empty or blank message with a generic localized one.
 */
package com.zaldarix.android.lib.utils

import android.content.Context

fun String?.orUnknownError(context: Context): String =
    if (isNullOrBlank()) context.getString(R.string.unknown_error_occurred) else this

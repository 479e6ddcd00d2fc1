/*
 * Wraps a single schedule conflict under the JSON key conflict.
 */
package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

data class ScheduleConflictContainer(
        @SerializedName("conflict") val conflict : ScheduleConflict
)

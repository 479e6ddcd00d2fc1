/*
 * Wraps the list that Gson reads from the JSON key conflicts, with one ScheduleConflictContainer
 * per element.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.ScheduleConflictContainer

data class ScheduleConflictsResponse(
    @SerializedName("conflicts") val conflicts: List<ScheduleConflictContainer>
)

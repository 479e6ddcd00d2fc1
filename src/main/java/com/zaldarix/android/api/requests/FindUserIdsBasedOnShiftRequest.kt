/*
 * Gson request body that pairs a company id with a list of shift filters, sent as shift_filter.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.RosterTalkFilterData

/**
 * customUserIds and rosterTalkFilter are both required, so callers with no custom users must pass
 * an empty list.
 */
data class FindUserIdsBasedOnShiftRequest(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("shift_filter")
    val rosterTalkFilter: List<RosterTalkFilterData>,
    @SerializedName("custom_user_ids")
    val customUserIds: List<Int>
)

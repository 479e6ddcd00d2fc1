package com.zaldarix.android.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The company's plan. The JSON keys are those SevenPlan.fromJSONObject reads, so AuthorizedUser
 * can convert a Plan into a SevenPlan.
 */
@Parcelize
data class Plan(
    @SerializedName("based_on") val basedOn: String = "",
    @SerializedName("feat_events") val hasFeatureEvents: Boolean = false,
    @SerializedName("feat_log_book") val hasFeatureLogBook: Boolean = false,
    @SerializedName("feat_overtime_warnings") val hasFeatureOvertimeWarnings: Boolean = false,
    @SerializedName("feat_shift_feedback") val hasFeatureShiftFeedback: Boolean = false,
    @SerializedName("feat_shift_pool") val hasFeatureShiftPool: Boolean = false,
    @SerializedName("feat_stations") val hasFeatureStations: Boolean = false,
    @SerializedName("feat_task_management") val hasFeatureTaskManagement: Boolean = false
) : Parcelable

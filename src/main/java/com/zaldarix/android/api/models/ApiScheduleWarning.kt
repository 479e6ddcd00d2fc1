package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * A scheduling warning returned by the API.
 *
 * @param type Category of the warning.
 * @param subType Specific sub-type providing additional detail.
 * @param title Label for the warning.
 * @param description Explanation of the issue.
 * @param shiftIds List of shift IDs affected by this warning.
 * @param cost Cost associated with the warning.
 */
data class ApiScheduleWarning(
  @SerializedName("type")
  val type: String,

  @SerializedName("sub_type")
  val subType: String,

  @SerializedName("title")
  val title: String,

  @SerializedName("description")
  val description: String,

  @SerializedName("shift_ids")
  val shiftIds: List<Int>,

  @SerializedName("cost")
  val cost: Float,
)

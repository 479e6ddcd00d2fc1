package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

/**
 * Request params for completing a task
 */
data class TaskListCompleteRequest(
    @SerializedName("task_id")
    val taskId: Int,

    @SerializedName("company_id")
    val companyId: Int,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("completion_value")
    val completionValue: String? = null
)

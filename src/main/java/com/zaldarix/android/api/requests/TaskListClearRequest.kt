/*
 * Holds the task, company and user ids that Gson writes as task_id, company_id and user_id.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class TaskListClearRequest(
    @SerializedName("task_id")
    val taskId: Int,

    @SerializedName("company_id")
    val companyId: Int,

    @SerializedName("user_id")
    val userId: Int
)

package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * Who a task list is assigned to at a location: a user, or a department and/or role.
 */
data class TaskListAssignmentDao(
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("department_id") val departmentId: Int?,
    @SerializedName("role_id") val roleId: Int?,
    @SerializedName("location_id") val locationId: Int
)

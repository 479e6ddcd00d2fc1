/*
 * Gson request body with company and employee ids plus notes, which may be null but must still be
 * passed.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName

data class PublishFindCoverRequest(
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("employee_id")
    val employeeId: Int,
    @SerializedName("notes")
    val notes: String?
)

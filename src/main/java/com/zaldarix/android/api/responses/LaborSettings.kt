/*
 * Holds a company's labor settings, with overtime off unless the payload turns it on.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class LaborSettings(
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("overtime_enabled") val overtimeEnabled: Boolean = false,
)

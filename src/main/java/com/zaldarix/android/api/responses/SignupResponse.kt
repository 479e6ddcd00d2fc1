/*
 * Holds the three integer ids that Gson reads from a signup response.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName

data class SignupResponse(

    @SerializedName("company_id")
    val companyId: Int,

    @SerializedName("location_id")
    val locationId: Int,

    @SerializedName("user_id")
    val userId: Int

)

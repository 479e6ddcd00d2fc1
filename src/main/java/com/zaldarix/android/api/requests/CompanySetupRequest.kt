/*
 * Request body for company setup: optional place details and coordinates, plus a required street
 * address, time zone and employee-count value.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.SignupEmployeeCount

/**
 * Every field is private and is read only by Gson serialization; utmSource falls back to a fixed
 * mobile source tag unless the caller overrides it.
 */
data class CompanySetupRequest(
    @SerializedName("country")
    private val country: String? = null,

    @SerializedName("state")
    private val state: String? = null,

    @SerializedName("city")
    private val city: String? = null,

    @SerializedName("lat")
    private val lat: Double? = null,

    @SerializedName("lng")
    private val lng: Double? = null,

    @SerializedName("place_id")
    private val placeId: String? = null,

    @SerializedName("street_address")
    private val address: String,

    @SerializedName("timezone")
    private val timeZone: String,

    @SerializedName("employee_count")
    private val employeeCount: SignupEmployeeCount,

    @SerializedName("utm_source")
    private val utmSource: String = "mobile-android-app"
)

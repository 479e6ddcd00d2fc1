package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * Geofence Information
 *
 * @property locationId The id of the location this geofence belongs to.
 * @property latitude Latitude coordinate of the geofence location center
 * @property longitude Longitude coordinate of the geofence location center
 * @property radius maximum distance of geofence from latitude/longitude center
 */
data class GeofenceData(
    @SerializedName("location_id")
    val locationId: Int,

    @SerializedName("geofence_lat")
    val latitude: Float? = null,

    @SerializedName("geofence_lng")
    val longitude: Float? = null,

    @SerializedName("geofence_radius_in_meters")
    val radius: Int
)

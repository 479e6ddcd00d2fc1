package com.zaldarix.android.api.models

import com.google.gson.annotations.SerializedName

/**
 * Punch settings of a location, including its geofencing data.
 *
 * @param hasGeofencing Whether the location has geofencing.
 * @param geofenceDataList Contains a list of all the geofences of this location
 */
data class PunchSettings(
    @SerializedName("has_geofencing")
    val hasGeofencing: Boolean,

    @SerializedName("location_geofences")
    val geofenceDataList: List<GeofenceData>
)

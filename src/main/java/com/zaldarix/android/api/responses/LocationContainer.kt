/*
 * Wraps a single location, declared non-null unlike in DepartmentContainer.
 */
package com.zaldarix.android.api.responses

import com.zaldarix.android.api.models.Location

data class LocationContainer(val location: Location)

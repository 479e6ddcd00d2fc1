/*
 * Carries the locations array between navigation destinations and rebuilds it from a Bundle,
 * rejecting absent or null values.
 */
package com.zaldarix.android.tasks.more

import android.os.Bundle

import androidx.navigation.NavArgs

import com.zaldarix.android.api.models.Location

class LocationSwitcherFragmentArgs(
        val locations: Array<Location>,
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LocationSwitcherFragmentArgs {
            // Points the Bundle at this class's loader so the Location parcelables can be
            // unmarshalled.
            bundle.classLoader = LocationSwitcherFragmentArgs::class.java.classLoader
            val __locations: Array<Location>?
            if (bundle.containsKey("locations")) {
                val __array = bundle.getParcelableArray("locations")
                __locations = if (__array != null) {
                    // getParcelableArray yields Parcelable[], so each element is cast to Location,
                    // and a non-Location element throws ClassCastException.
                    Array<Location>(__array.size) { it -> __array[it] as Location }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("""Required argument "locations" is missing and does not have an android:defaultValue""")
            }
            if (__locations == null) {
                throw IllegalArgumentException("""Argument "locations" is marked as non-null but was passed a null value.""")
            }
            return LocationSwitcherFragmentArgs(__locations)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationSwitcherFragmentArgs) {
            return false
        }
        // Arrays compare by identity, so contentEquals makes two args with equal elements equal,
        // and hashCode uses contentHashCode to match.
        if (!locations.contentEquals(other.locations)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return locations.contentHashCode()
    }

    override fun toString(): String {
        // contentToString prints the elements rather than the array's identity.
        return "LocationSwitcherFragmentArgs(" +
                "locations=${locations.contentToString()}" +
                ")"
    }
}

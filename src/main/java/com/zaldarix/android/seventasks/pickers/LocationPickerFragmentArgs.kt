/*
 * Builds the location picker's navigation arguments from a Bundle; fromBundle is @JvmStatic
 * because navArgs calls it reflectively as a static method.
 */
package com.zaldarix.android.seventasks.pickers

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zaldarix.android.api.models.Location

/**
 * With an Array property, data-class equality compares the array by reference, not contents.
 */
data class LocationPickerFragmentArgs(
    val locations: Array<Location>,
    val multipleCompanies: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationPickerFragmentArgs {
            // As in CompanyPickerFragmentArgs, the class loader must be set so the Location
            // parcelables can be read back.
            bundle.classLoader = LocationPickerFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("locations")) {
                throw IllegalArgumentException("Required argument \"locations\" is missing and does not have an android:defaultValue")
            }
            // Copied per element because the array read back is typed Parcelable[]; a key present
            // with a null value throws the non-null message.
            val __locations = bundle.getParcelableArray("locations")?.map { it as Location }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"locations\" is marked as non-null but was passed a null value.")
            // Checked separately because getBoolean returns false for a missing key.
            if (!bundle.containsKey("multipleCompanies")) {
                throw IllegalArgumentException("Required argument \"multipleCompanies\" is missing and does not have an android:defaultValue")
            }
            return LocationPickerFragmentArgs(__locations, bundle.getBoolean("multipleCompanies"))
        }
    }
}

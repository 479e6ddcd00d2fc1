/*
 * Saves the location at the tapped position, then opens the punch pad.
 */
package com.zaldarix.android.seventasks.pickers.mvp

import com.zaldarix.android.api.models.Location

class LocationPickerPresenter(private val view: ILocationPickerView) {

    // this must be set before onLocationPicked is called
    lateinit var locations: List<Location>

    suspend fun onLocationPicked(position: Int) {
        val location = locations[position]
        // The save completes before navigation, because both calls run in sequence in one
        // coroutine.
        view.saveLocation(location)
        view.navigateToPunchPad()
    }
}

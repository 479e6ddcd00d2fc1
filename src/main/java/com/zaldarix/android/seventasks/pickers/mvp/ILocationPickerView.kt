/*
 * View contract for the location picker: store the chosen location, then navigate.
 */
package com.zaldarix.android.seventasks.pickers.mvp

import com.zaldarix.android.api.models.Location

interface ILocationPickerView {
    fun navigateToPunchPad()

    suspend fun saveLocation(location: Location)
}

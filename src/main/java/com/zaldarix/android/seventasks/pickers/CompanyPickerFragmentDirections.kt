/*
 * Builds the navigation action from the company picker to the location picker. The factory returns
 * a NavDirections whose action id names the graph action and whose arguments carry the location
 * array and the multiple-companies flag.
 */
package com.zaldarix.android.seventasks.pickers

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.seventasks.R

/**
 * The constructor is private, so the class only holds the companion factory.
 */
class CompanyPickerFragmentDirections private constructor() {
  /**
   * Because this is a data class with an array property, two actions are equal only when they hold
   * the same array instance.
   */
  private data class ActionCompanyPickerToLocationPicker(
    val locations: Array<Location>,
    val multipleCompanies: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_company_picker_to_location_picker
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on each read of arguments.
        val result = Bundle()
        // The keys are the argument names LocationPickerFragmentArgs reads.
        result.putParcelableArray("locations", this.locations as Array<out Parcelable>?)
        result.putBoolean("multipleCompanies", this.multipleCompanies)
        return result
      }
  }

  companion object {
    /**
     * Callers pass the returned value to navigation. The concrete class stays private.
     */
    fun actionCompanyPickerToLocationPicker(locations: Array<Location>, multipleCompanies: Boolean):
        NavDirections = ActionCompanyPickerToLocationPicker(locations, multipleCompanies)
  }
}

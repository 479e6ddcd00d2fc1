/*
 * Builds the navigation actions that leave the More screen: the location switcher action packs a
 * Location array into its argument Bundle, and the libraries action carries only its action id.
 */
package com.zaldarix.android.tasks.more

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.tasks.R

class MorePageFragmentDirections private constructor() {
  private data class ActionMorePageToLocationSwitcher(
    val locations: Array<Location>
  ) : NavDirections {
    override val actionId: Int = R.id.action_more_page_to_location_switcher

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read, holding the array under the key locations.
        result.putParcelableArray("locations", this.locations)
        return result
      }
  }

  companion object {
    fun actionMorePageToLocationSwitcher(locations: Array<Location>): NavDirections =
        ActionMorePageToLocationSwitcher(locations)

    fun actionMorePageFragmentToLibrariesWeUseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_more_page_fragment_to_librariesWeUseFragment)
  }
}

/*
 * Supplies an argument-free navigation action to the punch pad through a companion factory;
 * instances cannot be created.
 */
package com.zaldarix.android.seventasks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
    companion object {
        fun actionToPunchPad(): NavDirections = ActionOnlyNavDirections(R.id.action_to_punch_pad)
    }
}

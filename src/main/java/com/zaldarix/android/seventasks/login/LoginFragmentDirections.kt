/*
 * Builds the NavDirections for the two actions that leave the login screen. One goes to the
 * company picker with an array of sessions. The other goes to the location picker with an array of
 * locations and a multipleCompanies flag. The class and both action types are private, so callers
 * use only the companion factories. Each arguments getter packs its fields into a fresh Bundle
 * under fixed keys, and the destination must read them back under the same names.
 */
package com.zaldarix.android.seventasks.login

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.seventasks.R

import java.util.Arrays

class LoginFragmentDirections private constructor() {
  private data class ActionLoginToCompanyPicker(
    val sessions: Array<Session>
  ) : NavDirections {
    /**
     * Must match the action id in the navigation graph, or the navigation controller cannot
     * resolve this action.
     */
    override val actionId: Int = R.id.action_login_to_company_picker
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A new Bundle is built on every read, so changes to one returned Bundle do not reach
        // later ones.
        result.putParcelableArray("sessions", this.sessions as Array<out Parcelable>?)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLoginToCompanyPicker) return false

      if (sessions != other.sessions) return false
      return true
    }

    override fun hashCode(): Int {
      var result = Arrays.hashCode(sessions)
      return result
    }

    override fun toString(): String {
      return "ActionLoginToCompanyPicker(sessions=${Arrays.toString(sessions)})"
    }
  }

  private data class ActionLoginToLocationPicker(
    val locations: Array<Location>,
    val multipleCompanies: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_login_to_location_picker
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putParcelableArray("locations", this.locations as Array<out Parcelable>?)
        result.putBoolean("multipleCompanies", this.multipleCompanies)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionLoginToLocationPicker) return false

      if (locations != other.locations) return false
      if (multipleCompanies != other.multipleCompanies) return false
      return true
    }

    override fun hashCode(): Int {
      var result = Arrays.hashCode(locations)
      // Folds the flag in as 1 or 0. With an array hash of 5 and multipleCompanies true, the
      // result is 31 * 5 + 1 = 156.
      result = 31 * result + if (multipleCompanies) 1 else 0
      return result
    }

    override fun toString(): String {
      return "ActionLoginToLocationPicker(locations=${Arrays.toString(locations)}, multipleCompanies=$multipleCompanies)"
    }
  }

  companion object {
    fun actionLoginToCompanyPicker(sessions: Array<Session>): NavDirections =
        ActionLoginToCompanyPicker(sessions)

    fun actionLoginToLocationPicker(locations: Array<Location>, multipleCompanies: Boolean):
        NavDirections = ActionLoginToLocationPicker(locations, multipleCompanies)
  }
}

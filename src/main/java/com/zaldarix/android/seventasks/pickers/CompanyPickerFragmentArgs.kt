/*
 * Turns a navigation Bundle into a typed argument object holding the required sessions array.
 * fromBundle first sets the bundle's class loader so the parcelled Session objects can be
 * restored. It then copies each Parcelable element into a Session array. A missing key and a null
 * value are both rejected with IllegalArgumentException.
 */
package com.zaldarix.android.seventasks.pickers

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zaldarix.android.api.models.Session

data class CompanyPickerFragmentArgs(
    val sessions: Array<Session>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyPickerFragmentArgs {
            bundle.classLoader = CompanyPickerFragmentArgs::class.java.classLoader
            val __sessions : Array<Session>?
            if (bundle.containsKey("sessions")) {
                val __array = bundle.getParcelableArray("sessions")
                if (__array != null) {
                    val __sessions__ = ArrayList<Session>(__array.size)
                    for (__element in __array) {
                        // Each element is cast to Session, so an element of any other type throws
                        // ClassCastException.
                        __sessions__.add(__element as Session)
                    }
                    __sessions = __sessions__.toTypedArray()
                } else {
                    __sessions = null
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessions\" is missing and does not have an android:defaultValue")
            }
            // When the key exists but holds null, execution reaches this check with a null array.
            // That case fails with its own message, separate from the missing-key case.
            if (__sessions == null) {
                throw IllegalArgumentException("Argument \"sessions\" is marked as non-null but was passed a null value.")
            }
            return CompanyPickerFragmentArgs(__sessions)
        }
    }
}

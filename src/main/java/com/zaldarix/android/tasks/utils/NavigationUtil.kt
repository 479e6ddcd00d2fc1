/*
 * Returns the fragment's NavController only while the fragment is added and null otherwise, so
 * callers must handle null.
 */
package com.zaldarix.android.tasks.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.findNavControllerSafely(): NavController? {
    return if (isAdded) {
        findNavController()
    } else {
        null
    }
}

/*
 * Tells whether a package is installed by asking the PackageManager for its info and treating the
 * not-found exception as absent.
 */
package com.zaldarix.android.lib.utils.installchecker

import android.content.Context
import android.content.pm.PackageManager

class AppInstalledChecker(private val context: Context) {
    fun is7shiftsInstalled(): Boolean = isInstalled("com.zaldarix.android")

    // getPackageInfo throws for a package that is not installed rather than returning null.
    private fun isInstalled(packageName: String): Boolean = try {
        // Flags 0 requests only basic info. The returned object is unused; all that matters is
        // whether the call throws.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

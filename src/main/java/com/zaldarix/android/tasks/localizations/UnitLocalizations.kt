/*
 * Resolves the Celsius and Fahrenheit unit names from string resources via the Context, re-reading
 * them on every property access.
 */
package com.zaldarix.android.tasks.localizations

import android.content.Context

import com.zaldarix.android.tasks.R

class UnitLocalizations(private val context: Context) : IUnitLocalizations {
    override val celsius: String
        get() = context.getString(R.string.unit_celsius)
    override val fahrenheit: String
        get() = context.getString(R.string.unit_fahrenheit)
}

/*
 * Formats temperature values by passing the caller's value string as the format argument of the
 * matching Celsius or Fahrenheit string resource.
 */
package com.zaldarix.android.tasks.localizations

import android.content.Context

import com.zaldarix.android.tasks.R

class UnitValueLocalizations(private val context: Context) : IUnitValueLocalizations {
    override fun celsius(value: String): String = context.getString(R.string.temp_c, value)
    override fun fahrenheit(value: String): String = context.getString(R.string.temp_f, value)
}

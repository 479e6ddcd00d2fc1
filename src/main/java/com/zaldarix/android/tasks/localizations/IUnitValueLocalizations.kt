/*
 * Formats a value string as a Celsius or Fahrenheit reading.
 */
package com.zaldarix.android.tasks.localizations

interface IUnitValueLocalizations {
    fun celsius(value: String): String
    fun fahrenheit(value: String): String
}

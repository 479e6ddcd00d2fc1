/*
 * Supplies the display names of the Celsius and Fahrenheit units.
 */
package com.zaldarix.android.tasks.localizations

interface IUnitLocalizations {
    val celsius: String
    val fahrenheit: String
}

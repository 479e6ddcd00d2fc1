/*
 * Parcelable measurement units; the objects are fixed units or none, and Unknown carries an
 * arbitrary name.
 */
package com.zaldarix.android.tasks.domain.tasklist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Unit : Parcelable {

    @Parcelize
    object Celsius : Unit()

    @Parcelize
    object Fahrenheit : Unit()

    @Parcelize
    object None : Unit()

    @Parcelize
    data class Unknown(val name: String) : Unit()
}

/*
 * Plain value pairing a location id with its address; equality uses both.
 */
package com.zaldarix.android.tasks.ldr

data class Location(val id: Int, val address: String)

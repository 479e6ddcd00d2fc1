/*
 * Supplies task-type display labels; one temperature variant takes a unit string.
 */
package com.zaldarix.android.tasks.localizations

interface ITaskTypeLabels {
    val addNumber: String
    val completeTask: String
    fun addTemperature(unit: String): String
    val addTemperature: String
    val takePhoto: String
    val photoAttached: String
}

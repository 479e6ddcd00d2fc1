/*
 * Resolves each task-type label from Android string resources through the given Context.
 */
package com.zaldarix.android.tasks.localizations

import android.content.Context

import com.zaldarix.android.tasks.R

class TaskTypeLabels(private val context: Context) : ITaskTypeLabels {

    /**
     * Every getter calls getString on each read, so nothing is cached and the text follows the
     * Context's current resources.
     */
    override val addNumber: String
        get() = context.getString(R.string.add_number)

    override val completeTask: String
        get() = context.getString(R.string.complete_task)

    /**
     * Fills the unit into a format resource, unlike the plain addTemperature property below.
     */
    override fun addTemperature(unit: String): String
        = context.getString(R.string.add_temperature_xxx, unit)

    override val addTemperature: String
        get() = context.getString(R.string.add_temperature)

    override val takePhoto: String
        get() = context.getString(R.string.take_photo)

    override val photoAttached: String
        get() = context.getString(R.string.photo_attached)

}

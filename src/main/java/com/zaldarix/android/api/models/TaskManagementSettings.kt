/*
 * Carries two task management flags read from JSON and makes them Parcelable so they can pass
 * between Android components. The parcel constructor and writeToParcel must read and write the
 * fields in the same order.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskManagementSettings(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("can_use_task_management") val canUseTaskManagement: Boolean
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as one byte, 1 or 0, and the reading constructor treats any
        // nonzero byte as true.
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeByte(if (canUseTaskManagement) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskManagementSettings> {
        override fun createFromParcel(parcel: Parcel): TaskManagementSettings {
            return TaskManagementSettings(parcel)
        }

        override fun newArray(size: Int): Array<TaskManagementSettings?> {
            return arrayOfNulls(size)
        }
    }
}

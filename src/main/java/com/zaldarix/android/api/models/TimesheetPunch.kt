/*
 * Holds one timesheet punch, with each field mapped to a JSON key through Gson's SerializedName,
 * and lets it pass between Android components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, and the parcel constructor, reached through CREATOR, reads them back in that same
 * order. Because of this, any field added or reordered must change in both places together.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.utils.readLocalDateTime
import com.zaldarix.android.api.utils.writeLocalDateTime
import org.threeten.bp.LocalDateTime

/**
 * @property isApproved Whether this punch has been approved or not.
 */
data class TimesheetPunch(
  @SerializedName("approved") val isApproved: Boolean = false,
  @SerializedName("in") val punchInTime: LocalDateTime = LocalDateTime.now(),
  @SerializedName("out") val punchOutTime: LocalDateTime? = LocalDateTime.now(),
  @SerializedName("total_hours") val totalHours: Double = 0.0,
  @SerializedName("total_labor") val totalLabor: Double = 0.0,
  @SerializedName("location_id") val locationId: Int = 0,
  @SerializedName("department_id") val departmentId: Int = 0,
  @SerializedName("role_id") val roleId: Int = 0,
  @SerializedName("breaks") val breaks: List<Double> = listOf()
) : Parcelable {

  /**
   * If readLocalDateTime returns null for the punch-in time, the !! throws a NullPointerException,
   * while the punch-out time may stay null. The breaks are read into a new ArrayList.
   */
  constructor(parcel: Parcel) : this(
    parcel.readByte() != 0.toByte(),
    parcel.readLocalDateTime()!!,
    parcel.readLocalDateTime(),
    parcel.readDouble(),
    parcel.readDouble(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    ArrayList<Double>().apply { parcel.readList(this, Double::class.java.classLoader) }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Approval is stored as one byte, 1 for true and 0 for false, which the constructor turns back
    // into a Boolean by comparing with zero.
    parcel.writeByte(if (isApproved) 1 else 0)
    parcel.writeLocalDateTime(punchInTime)
    parcel.writeLocalDateTime(punchOutTime)
    parcel.writeDouble(totalHours)
    parcel.writeDouble(totalLabor)
    parcel.writeInt(locationId)
    parcel.writeInt(departmentId)
    parcel.writeInt(roleId)
    parcel.writeList(breaks)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TimesheetPunch> {
    override fun createFromParcel(parcel: Parcel): TimesheetPunch {
      return TimesheetPunch(parcel)
    }

    /**
     * Gives an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<TimesheetPunch?> {
      return arrayOfNulls(size)
    }
  }
}

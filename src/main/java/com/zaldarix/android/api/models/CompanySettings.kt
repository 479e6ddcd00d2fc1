/*
 * Wraps the company's time-clocking settings, which Gson reads from the time_clocking_settings
 * key. A fresh TimeClockingSettings is the default when none is given. The settings are parceled
 * as one nested Parcelable.
 */
package com.zaldarix.android.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanySettings(
	@SerializedName("time_clocking_settings")
	val timeClockingSettings: TimeClockingSettings = TimeClockingSettings()
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<CompanySettings> {
		override fun createFromParcel(parcel: Parcel): CompanySettings {
			return CompanySettings(parcel)
		}

		override fun newArray(size: Int): Array<CompanySettings?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * The !! throws if the nested settings come back null from the parcel.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readParcelable<TimeClockingSettings>(TimeClockingSettings::class.java.classLoader)!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(timeClockingSettings, flags)
	}

	override fun describeContents(): Int {
		return 0
	}
}

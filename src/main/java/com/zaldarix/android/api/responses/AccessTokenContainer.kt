/*
 * Holds the token fields of an authentication response. Gson fills them from the annotated JSON
 * names, and Parcelable lets Android components pass the object between them.
 */
package com.zaldarix.android.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AccessTokenContainer (
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("expires_in") val tokenExpiry: Int,
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String
) : Parcelable {
    /**
     * Must read in the same order that writeToParcel writes: type, expiry, access token, refresh
     * token. The !! throws if a string slot in the parcel holds null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenType)
        parcel.writeInt(tokenExpiry)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
    }

    override fun describeContents() = 0

    /**
     * Android's Parcelable machinery looks up CREATOR to rebuild instances. newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AccessTokenContainer> {
        override fun createFromParcel(parcel: Parcel): AccessTokenContainer = AccessTokenContainer(parcel)
        override fun newArray(size: Int): Array<AccessTokenContainer?> = arrayOfNulls(size)
    }
}

/*
 * Starts CameraConfirmationActivity with a photo Uri and optional UI strings packed into a
 * Parcelable Input, then turns the activity's result back into that Uri. Input writes its Uri and
 * then the three ConfirmationDetails strings into one parcel, so its constructor must read them
 * back in the same order. parseResult gives the Uri only for RESULT_OK; any other result code, or
 * a missing intent, gives null.
 */
package com.zaldarix.android.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract

/**
 * An ActivityResultContract that takes in and returns
 * only a photo taken by the user. Will show the user
 * the photo that they took, with a positive and a negative
 * button.
 */
class CameraConfirmationContract : ActivityResultContract<CameraConfirmationContract.Input, Uri?>() {
    override fun createIntent(context: Context, input: Input): Intent =
        Intent(context, CameraConfirmationActivity::class.java)
            .putExtra(CameraConfirmationActivity.INPUT, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // The extra is read first and then dropped unless resultCode is RESULT_OK, so a cancelled
        // result gives null even when an intent with a Uri came back.
        return intent?.getParcelableExtra<Uri>(CameraConfirmationActivity.PHOTO_URI)
            .takeIf { resultCode == Activity.RESULT_OK }
    }

    /**
     * Data received by the CameraConfirmationActivity
     * which defines the content displayed to fulfill the contract.
     */
    data class Input(
        val photoUri: Uri,
        val confirmationDetails: ConfirmationDetails
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes: the Uri, then the three strings straight from
         * the same parcel with no marker in between; the !! throws if a null Uri was read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Input::class.java.classLoader)!!,
            ConfirmationDetails.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(photoUri, flags)
            // The details are written inline rather than through writeParcelable, so no class name
            // precedes them and the reading constructor calls ConfirmationDetails.CREATOR
            // directly.
            confirmationDetails.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Input> {
            override fun createFromParcel(parcel: Parcel): Input {
                return Input(parcel)
            }

            override fun newArray(size: Int): Array<Input?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Data class which allows customization of the Strings displayed on CameraConfirmationActivity.
     */
    data class ConfirmationDetails(
        val pageTitle: String? = null,
        val positiveButtonText: String? = null,
        val negativeButtonText: String? = null
    ) : Parcelable {
        /**
         * A string written as null reads back as null, so unset texts survive the round trip; the
         * order title, positive, negative must match writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pageTitle)
            out.writeString(positiveButtonText)
            out.writeString(negativeButtonText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ConfirmationDetails> {
            override fun createFromParcel(parcel: Parcel): ConfirmationDetails {
                return ConfirmationDetails(parcel)
            }

            override fun newArray(size: Int): Array<ConfirmationDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}

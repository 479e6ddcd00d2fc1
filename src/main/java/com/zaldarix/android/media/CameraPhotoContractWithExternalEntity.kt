/*
 * Starts CameraActivity with optional confirmation details and a caller-chosen Parcelable entity,
 * and builds an Output pairing a photo Uri with the entity read back from the result intent. The
 * entity is passed out under "external_entity" and read back under the same key, so a result
 * exists only when the returned intent carries it. Input and Output can also be written to a
 * Parcel themselves, each writing its fields in a fixed order that its Parcel constructor reads
 * back.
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
 * ActivityResultContract for returning a Photo to the caller,
 * in addition to a reference to an "External Entity", which determines the usage of the
 * result.
 */
class CameraPhotoContractWithExternalEntity<T : Parcelable> :
    ActivityResultContract<CameraPhotoContractWithExternalEntity.Input<T>, CameraPhotoContractWithExternalEntity.Output<T>?>() {

    override fun createIntent(context: Context, input: Input<T>): Intent =
        Intent(context, CameraActivity::class.java)
            .putExtra("confirmation_details", input.confirmationDetails)
            .putExtra("external_entity", input.externalEntity)

    /**
     * Returns null when resultCode is not RESULT_OK or the result intent has no "external_entity";
     * the Uri may still be null, so RESULT_OK with only the entity gives Output(null, entity).
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Output<T>? {
        val uri = intent?.getParcelableExtra<Uri>("uri")
        val externalEntity = intent?.getParcelableExtra<T>("external_entity")
        val resultOk = resultCode == Activity.RESULT_OK
        return externalEntity
            .takeIf { resultOk }
            ?.let { Output(uri, it) }
    }

    data class Output<T : Parcelable>(
        val uri: Uri?,
        val externalEntity: T
    ) : Parcelable {
        /**
         * Both fields are read with Output's class loader in the order written; uri may be null,
         * while the entity is asserted non-null with !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Output::class.java.classLoader),
            parcel.readParcelable(Output::class.java.classLoader)!!
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
            out.writeParcelable(externalEntity, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The creator is typed with Parcelable because the companion object cannot refer to the
         * class's T.
         */
        companion object CREATOR : Parcelable.Creator<Output<Parcelable>> {
            override fun createFromParcel(parcel: Parcel): Output<Parcelable> {
                return Output(parcel)
            }

            override fun newArray(size: Int): Array<Output<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Input<T : Parcelable>(
        val confirmationDetails: CameraConfirmationContract.ConfirmationDetails?,
        val externalEntity: T
    ) : Parcelable {
        /**
         * The leading int says whether details follow: 0 means null and nothing else was written
         * for them, 1 means three strings follow, then the entity.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else CameraConfirmationContract.ConfirmationDetails.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(Input::class.java.classLoader)!!
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (confirmationDetails == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                confirmationDetails.writeToParcel(out, flags)
            }
            out.writeParcelable(externalEntity, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Input<Parcelable>> {
            override fun createFromParcel(parcel: Parcel): Input<Parcelable> {
                return Input(parcel)
            }

            override fun newArray(size: Int): Array<Input<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }
}

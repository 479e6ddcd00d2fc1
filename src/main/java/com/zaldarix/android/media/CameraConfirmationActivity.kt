package com.zaldarix.android.media

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import androidx.appcompat.app.AppCompatActivity

/**
 * An Activity that intends to show a user the photo that they took,
 * and allows them to confirm or reject that selection.
 *
 * Simply specify the UI strings for the title and the positive and negative buttons,
 * and then your activity will only get the chosen photo back, if the positive button is pressed.
 */
class CameraConfirmationActivity : AppCompatActivity(R.layout.activity_camera_photo_confirmation) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The input extra is required; launching this activity without it (rather than through
        // CameraConfirmationContract) throws here.
        val input = intent.getParcelableExtra<CameraConfirmationContract.Input>(INPUT)!!
        // The application context is used so the image load is not tied to this activity's
        // lifecycle.
        Glide.with(this.applicationContext)
            .load(input.photoUri)
            .into(findViewById<PhotoView>(R.id.camera_photo_confirmation_photo))
        // Each string is optional; a null keeps the text from the layout, and the title stays in
        // its layout visibility unless a title is given.
        with(input.confirmationDetails) {
            this.pageTitle?.let {
                findViewById<TextView>(R.id.camera_photo_confirmation_title)
                    .apply {
                        this.visibility = View.VISIBLE
                        this.text = it
                    }
            }
            this.positiveButtonText?.let {
                findViewById<TextView>(R.id.camera_photo_confirmation_positive_button)
                    .text = it
            }
            this.negativeButtonText?.let {
                findViewById<TextView>(R.id.camera_photo_confirmation_negative_button)
                    .text = it
            }
        }
        findViewById<TextView>(R.id.camera_photo_confirmation_positive_button)
            .setOnClickListener {
                // The result carries back the same URI that was shown, under PHOTO_URI, which
                // CameraConfirmationContract.parseResult reads.
                val intent = Intent().putExtra(PHOTO_URI, input.photoUri)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        findViewById<TextView>(R.id.camera_photo_confirmation_negative_button)
            .setOnClickListener {
                // Finishing without setResult leaves the result as canceled, so the caller
                // receives null.
                finish()
            }
    }

    companion object {
        // Intent extra keys
        const val INPUT = "input"
        const val PHOTO_URI = "photo_uri"
    }
}

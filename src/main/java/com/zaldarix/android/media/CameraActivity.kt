/*
 * Runs a capture flow on the legacy camera API. onCreate builds the preview surface and buttons
 * and asks for the camera permission. onResume opens the chosen camera and onPause releases it, so
 * the camera is held only while the activity is in front. A capture writes the JPEG to the cache
 * directory and hands its Uri to the confirmation screen; an accepted photo ends this activity
 * with that Uri. The preview starts from whichever of openCamera or surfaceCreated runs second.
 */
package com.zaldarix.android.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Takes a photo with the device camera, lets the user confirm it through
 * [CameraConfirmationActivity], and returns the photo's Uri under "uri" together with the
 * "external_entity" it was launched with (see [CameraPhotoContractWithExternalEntity]).
 */
@Suppress("DEPRECATION") // android.hardware.Camera: the framework camera API without extra libraries
class CameraActivity : AppCompatActivity(R.layout.activity_camera), SurfaceHolder.Callback {
    /**
     * This is non-null only between openCamera and releaseCamera. The buttons and the surface
     * callbacks check it before use.
     */
    private var camera: Camera? = null
    /**
     * This is the index passed to Camera.open. It starts at 0, and the flip button cycles it
     * through getNumberOfCameras.
     */
    private var cameraId = 0
    /**
     * This is the position in FLASH_MODES. applyFlashMode reads it on every open, so the mode
     * survives a flip or a reopen.
     */
    private var flashModeIndex = 0
    private lateinit var preview: SurfaceView
    private lateinit var flashButton: ImageView
    private lateinit var captureButton: View
    /**
     * The last captured file is kept so that a rejected photo can be deleted.
     */
    private var photoFile: File? = null

    /**
     * The launchers are registered as property initializers because registration has to happen
     * before the activity is started.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // When granted, onResume (which runs after the result) opens the camera.
            if (!granted) showCameraAccessDenied()
        }

    private val confirmPhoto = registerForActivityResult(CameraConfirmationContract()) { uri ->
        if (uri != null) {
            // The extra "external_entity" is copied unchanged from the launch intent, and is null
            // if the caller gave none.
            val result = Intent()
                .putExtra("uri", uri)
                .putExtra("external_entity", intent.getParcelableExtra<Parcelable>("external_entity"))
            setResult(Activity.RESULT_OK, result)
            finish()
        } else {
            // Rejected: the photo is dropped and the camera reopens in onResume for a retake.
            photoFile?.delete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inserting the view at index 0 draws the preview beneath the frame's other children. The
        // callback lets surfaceCreated start the preview.
        preview = SurfaceView(this).also { it.holder.addCallback(this) }
        findViewById<ViewGroup>(R.id.camera_frame).addView(preview, 0)

        captureButton = findViewById<View>(R.id.camera_capture_button)
        captureButton.setOnClickListener { takePicture() }

        flashButton = findViewById<ImageView>(R.id.camera_flash_button)
        flashButton.setImageResource(FLASH_MODES[flashModeIndex].second)
        flashButton.setOnClickListener {
            // The index cycles 0, 1, 2 and then (2 + 1) % 3 = 0. A camera that is already open
            // gets the new mode at once; otherwise openCamera applies it.
            flashModeIndex = (flashModeIndex + 1) % FLASH_MODES.size
            flashButton.setImageResource(FLASH_MODES[flashModeIndex].second)
            camera?.let { applyFlashMode(it) }
        }

        findViewById<View>(R.id.camera_flip_button).apply {
            // The button is hidden when there is one camera, because flipping would only reopen
            // the same id.
            visibility = if (Camera.getNumberOfCameras() > 1) View.VISIBLE else View.GONE
            setOnClickListener {
                // With 2 cameras, id 1 becomes (1 + 1) % 2 = 0. The old camera must be released
                // first, because openCamera returns early while one is held.
                if (camera == null) return@setOnClickListener
                cameraId = (cameraId + 1) % Camera.getNumberOfCameras()
                releaseCamera()
                openCamera()
            }
        }

        // The permission is asked for only on a fresh start, not on recreation from saved state,
        // and only while it is missing.
        if (savedInstanceState == null && !hasCameraPermission()) {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) openCamera()
    }

    override fun onPause() {
        super.onPause()
        // Releasing the camera on every pause frees it while the confirmation screen or another
        // app is in front. onResume reopens it.
        releaseCamera()
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun openCamera() {
        // Returning early keeps this idempotent across repeated onResume calls.
        if (camera != null) return
        val opened = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            // The camera is missing or held by another app: nothing can be captured here.
            finish()
            return
        }
        camera = opened
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        // The display rotation constants 0 to 3 mean 0, 90, 180 and 270 degrees, so multiplying by
        // 90 gives degrees.
        val displayDegrees = windowManager.defaultDisplay.rotation * 90
        // For example, a back camera mounted at 90 on a display turned 90 gets (90 - 90 + 360) %
        // 360 = 0. A front camera at 270 on an unrotated display gets (360 - 270) % 360 = 90.
        val front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        // The preview of a front camera is mirrored, so its display rotation turns the other way.
        opened.setDisplayOrientation(
            if (front) (360 - (info.orientation + displayDegrees) % 360) % 360
            else (info.orientation - displayDegrees + 360) % 360
        )
        // This sets the rotation applied to the JPEG, not to the preview. For the front camera at
        // 270 on an unrotated display it is 270, not mirrored.
        val parameters = opened.parameters
        parameters.setRotation(
            if (front) (info.orientation + displayDegrees) % 360
            else (info.orientation - displayDegrees + 360) % 360
        )
        // getParameters returns a copy, so changes take effect only when the copy is assigned
        // back.
        opened.parameters = parameters
        applyFlashMode(opened)
        startPreview()
        // The button is enabled only once a camera is open. takePicture disables it, and the
        // reopen in onResume enables it again.
        captureButton.isEnabled = true
    }

    private fun applyFlashMode(camera: Camera) {
        val parameters = camera.parameters
        val mode = FLASH_MODES[flashModeIndex].first
        // Cameras without a flash (most front cameras) list no flash modes.
        if (parameters.supportedFlashModes?.contains(mode) == true) {
            parameters.flashMode = mode
            camera.parameters = parameters
        }
    }

    private fun startPreview() {
        val camera = camera ?: return
        // Until the surface exists, surfaceCreated starts the preview instead.
        if (preview.holder.surface?.isValid != true) return
        // The display must be set before startPreview, or no frames reach the surface.
        camera.setPreviewDisplay(preview.holder)
        camera.startPreview()
    }

    private fun releaseCamera() {
        // release also stops a running preview. Clearing the field lets openCamera open a camera
        // again.
        camera?.release()
        camera = null
    }

    private fun takePicture() {
        val camera = camera ?: return
        // A second takePicture before the first one's callback would throw.
        captureButton.isEnabled = false
        // The shutter and raw callbacks are null. The JPEG callback runs on the main thread,
        // because the camera was opened there.
        camera.takePicture(null, null) { jpeg, _ ->
            val file = File(cacheDir, "photo-${System.currentTimeMillis()}.jpg")
            file.writeBytes(jpeg)
            photoFile = file
            // The caller's confirmation_details is used when given; otherwise a default
            // ConfirmationDetails is used.
            val details = intent.getParcelableExtra<CameraConfirmationContract.ConfirmationDetails>("confirmation_details")
                ?: CameraConfirmationContract.ConfirmationDetails()
            confirmPhoto.launch(CameraConfirmationContract.Input(Uri.fromFile(file), details))
        }
    }

    private fun showCameraAccessDenied() {
        // The dialog cannot be cancelled, and both buttons finish the activity, so the user must
        // make a choice.
        AlertDialog.Builder(this)
            .setTitle(R.string.camera_access_denied)
            .setMessage(R.string.please_enable_camera)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                )
                finish()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    override fun surfaceCreated(holder: SurfaceHolder) = startPreview()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the preview stops here. The camera stays held until onPause, and surfaceCreated
        // restarts the preview when the surface returns.
        camera?.stopPreview()
    }

    private companion object {
        // The flash button steps through these in order, showing the icon of the current mode.
        val FLASH_MODES = listOf(
            Camera.Parameters.FLASH_MODE_AUTO to R.drawable.ic_flash_auto,
            Camera.Parameters.FLASH_MODE_ON to R.drawable.ic_flash_on,
            Camera.Parameters.FLASH_MODE_OFF to R.drawable.ic_flash_off
        )
    }
}

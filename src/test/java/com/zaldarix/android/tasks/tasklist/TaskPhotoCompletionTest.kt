/*
 * Checks that completing a photo task runs through both camera screens, uploads the photo and
 * marks the task done. Robolectric records started activities but never starts them. So the test
 * reads each started intent from the shadow, builds the next activity from it by hand, and hands
 * each result back with receiveResult: first the confirmation's result to the camera, then the
 * camera's result to the task screens. The backend's live data supplies the photo bytes and
 * records the completion, which the test reads back and downloads again.
 */
package com.zaldarix.android.tasks.tasklist

import android.Manifest
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zaldarix.android.media.CameraActivity
import com.zaldarix.android.media.CameraConfirmationActivity
import com.zaldarix.android.media.CameraConfirmationContract
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.Tasks
import com.zaldarix.android.tasks.utils.authHeader
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.openTaskScreens
import com.zaldarix.android.testing.storedTask
import com.zaldarix.android.testing.taskRow
import com.zaldarix.android.testing.visibleTexts
import com.zaldarix.android.testing.waitUntil
import com.zaldarix.android.testing.waitWithClockUntil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera

/**
 * Needs Robolectric's native graphics (graphicsMode=NATIVE: the legacy ImageDecoder shadow cannot decode a file Uri on SDK 35)
 * and the JVM option --add-opens=java.base/java.io=ALL-UNNAMED (Robolectric closes the photo's file descriptor by reflection).
 */
@RunWith(BackendTestRunner::class)
@Config(qualifiers = "h1600dp")
class TaskPhotoCompletionTest {

    @Test
    fun `a photo task is completed with a photo taken and confirmed in the camera screens`() {
        val activity = openTaskScreens()
        activity.openList("Opening checklist")
        // Completed tasks are shown too, so the row can still be found once it is checked at the
        // end.
        activity.findViewById<SwitchMaterial>(R.id.task_list_tasks_show_completed_toggle).performClick()
        activity.taskRow("Photo of the display case").findViewById<View>(R.id.task_check_touch_target).performClick()
        // The intent is kept twice over: it builds the camera screen, and it is the request whose
        // result is later routed back to the task screens.
        val cameraIntent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, cameraIntent.component!!.className)

        // A granted camera permission and one registered camera are what let CameraActivity open a
        // camera under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val camera = Robolectric.buildActivity(CameraActivity::class.java, cameraIntent).setup().get()
        camera.findViewById<View>(com.zaldarix.android.media.R.id.camera_capture_button).performClick()
        val confirmIntent = shadowOf(camera).nextStartedActivityForResult.intent
        // The bytes of the first file in the backend's data are borrowed so the confirmation
        // screen has a real, decodable image.
        val jpeg = Base64.getDecoder().decode(TestBackend.backend.data().getAsJsonArray("files")[0].asJsonObject["base64"].asString)
        File(confirmIntent.getParcelableExtra<CameraConfirmationContract.Input>(CameraConfirmationActivity.INPUT)!!.photoUri.path!!).writeBytes(jpeg) // the shadow camera gives no bytes
        val confirmation = Robolectric.buildActivity(CameraConfirmationActivity::class.java, confirmIntent).setup().get()
        // The confirmation screen must show the task's title and the "Complete task" action.
        assertTrue(confirmation.findViewById<View>(android.R.id.content).visibleTexts().containsAll(listOf("Photo of the display case", "Complete task")))
        confirmation.findViewById<View>(com.zaldarix.android.media.R.id.camera_photo_confirmation_positive_button).performClick()
        assertTrue(confirmation.isFinishing)
        // The camera is only seen finishing after it receives the confirmation's result, so this
        // step must come before the camera's own result is passed on.
        shadowOf(camera).receiveResult(confirmIntent, shadowOf(confirmation).resultCode, shadowOf(confirmation).resultIntent)
        assertTrue(camera.isFinishing)
        shadowOf(activity).receiveResult(cameraIntent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        // The metadata, upload and completion requests end on other threads, so the main looper is
        // run until the backend holds a completion_value for the task.
        waitUntil { storedTask(103).has("completion_value") }
        val url = storedTask(103)["completion_value"].asString
        // The backend builds file urls as baseUrl plus
        // "/files/<company>/<bucket>/<folder>/<uuid>". Stripping the base therefore leaves that
        // path, and finding a POST to it proves the bytes were uploaded, not only the metadata
        // created.
        val path = url.removePrefix(TestBackend.backend.baseUrl())
        assertTrue(url, path.startsWith("/files/100/") && "POST $path" in TestBackend.backend.requests())
        val upload = URL(url).openConnection() as HttpURLConnection
        // The download route rejects requests without a valid Authorization header, so the app's
        // own header is reused.
        upload.setRequestProperty("Authorization", Tasks.authStore.authHeader())
        // Every JPEG starts with 0xFF 0xD8. Seeing them proves the stored bytes are the image
        // itself and not the multipart body around it.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), upload.inputStream.readBytes().take(2))
        assertEquals("image/jpeg", upload.contentType)
        // The clock is let run so that the check animation ends before the box's state is read.
        waitWithClockUntil { activity.taskRow("Photo of the display case").findViewById<AppCompatCheckBox>(R.id.task_check).isChecked }
        assertTrue(activity.taskRow("Photo of the display case").findViewById<TextView>(R.id.task_completed_text).isShown)
    }
}

/*
 * Opens a completed photo task from a list and checks the full-size image screen. The file must be
 * fetched from the backend, and the Glide request behind the `ImageView` must carry the basic auth
 * and company headers of the signed-in account. The Glide model is read by reflection from the
 * request stored on the view.
 */
package com.zaldarix.android.tasks

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.model.GlideUrl
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.openList
import com.zaldarix.android.testing.openTaskScreens
import com.zaldarix.android.testing.taskRow
import com.zaldarix.android.testing.shownPage
import com.zaldarix.android.testing.waitUntil
import okhttp3.Credentials
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(BackendTestRunner::class)
class ImageViewFragmentTest {

    @Test
    fun `a completed photo opens full size, loaded with the auth headers`() {
        val activity = openTaskScreens()
        activity.openList("Monthly inventory")
        // The photo task is completed, so the completed toggle must be on for its row to be shown.
        activity.findViewById<View>(R.id.task_list_tasks_show_completed_toggle).performClick()
        activity.taskRow("Photo of the order form").findViewById<View>(R.id.task_input).performClick()
        // Tapping the completed photo input moves the pager to `ImageViewFragment`.
        waitUntil { activity.shownPage() is ImageViewFragment }
        val image = activity.findViewById<ImageView>(R.id.image_view_image)
        waitUntil { image.drawable != null }
        // Attachment path for company 100. The last file request in the log must be a GET of
        // exactly this path.
        val url = "/files/100/attachments/task_completion/9b2f0c4e-1a3d-4c5b-8e7f-000000000302"
        assertEquals("GET $url", TestBackend.backend.requests().last { "/files/" in it })
        // Glide keeps its request on the view under this tag id.
        val request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        // The private `model` field holds the `GlideUrl` the view was loaded with, including its
        // headers.
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) as GlideUrl
        // The headers are basic credentials built from the stored email and password, plus the
        // company id as a string.
        assertEquals(mapOf("Authorization" to Credentials.basic("alice@harbor.example", "alice-pass"), "X-Company-Id" to "100"), model.headers)
        assertEquals(TestBackend.backend.baseUrl() + url, model.toStringUrl())
    }
}

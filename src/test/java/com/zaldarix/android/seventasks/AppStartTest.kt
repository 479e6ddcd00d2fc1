/*
 * Boots the application under the backend test runner and checks the first two stages: the login
 * screen, then the hand-off to the task screens after sign-in and punch-in.
 */
package com.zaldarix.android.seventasks

import android.view.View
import com.zaldarix.android.tasks.TasksMainActivity
import com.zaldarix.android.tasks.session.TaskSessionLocalSource
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.TestBackend
import com.zaldarix.android.testing.launchApp
import com.zaldarix.android.testing.signInAndPunchIn
import com.zaldarix.android.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The README's start command runs [start]: the app as its host starts it, printing the first screen. */
@RunWith(BackendTestRunner::class)
class AppStartTest {

    @Test
    fun start() {
        assertTrue(RuntimeEnvironment.getApplication() is SevenApplication)
        val activity = launchApp()
        val texts = activity.findViewById<View>(android.R.id.content).visibleTexts()
        // Prints every visible text of the first screen, one per indented line, under the
        // activity's class name.
        println("First screen (${activity.javaClass.simpleName}):\n  " + texts.joinToString("\n  "))
        assertTrue(activity.findViewById<View>(R.id.login_button).isShown)
    }

    @Test
    fun `signing in and punching in opens the task screens`() {
        val intent = signInAndPunchIn()
        assertEquals(TasksMainActivity::class.java.name, intent.component!!.className)
        // The permissions request for user 1002 must have reached the backend, and the saved
        // session must then hold that user with task-management permission.
        assertTrue("GET /api/v2/permissions?user_id=1002" in TestBackend.backend.requests())
        val session = TaskSessionLocalSource(RuntimeEnvironment.getApplication())
        assertEquals(1002 to true, session.user?.id to session.permission?.canManageTasks)
    }
}

/*
 * Checks `IsTaskTaggable` against the session created by opening the task screens. A task is
 * taggable only when it is open, its list has no user assignment, the permission allows managing
 * tasks, and the mobile_task_tagging feature is on. It also checks that a `TaskSession` rebuilt
 * from local storage and the login cache gives the same answer.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.Feature
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.tasks.AppProvideModule
import com.zaldarix.android.tasks.TaskSession
import com.zaldarix.android.tasks.session.TaskSessionLocalSource
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.openTaskScreens
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(BackendTestRunner::class)
class IsTaskTaggableTest {

    @Test
    fun `only open tasks of lists without a user assignment are taggable, with the flag and the manage permission`() {
        val session = openTaskScreens().session
        val isTaskTaggable = IsTaskTaggable(session)
        val now = LocalDateTime.now()
        // An open checkmark task with no tags.
        val open = Task(1, "Mop", "", Task.State.NotCompleted, emptyList(), Task.Type.Checkmark)
        // A copy completed by another user; a completed task is not taggable.
        val done = open.copy(state = Task.State.Completed.ByOtherUser(now, Contact(1003, 100, "Eli", "Ebert", true, ""), ""))
        // A list assigned only to the session's location, which allows tagging.
        val list = TaskList(1, UUID.randomUUID(), "Clean", "", listOf(open, done), now, now, TaskList.Recurrence.DAILY,
            false, false, listOf(Assignment.LdrType.L(session.location())), session.location())
        // The same list assigned to the user, which rules tagging out.
        val listOfUser = list.copy(assignments = listOf(Assignment.UserType.Self))

        assertEquals(listOf(true, false, false), listOf(isTaskTaggable(open, list), isTaskTaggable(done, list), isTaskTaggable(open, listOfUser)))
        // After a process restart the session is built anew over what was stored at sign-in.
        val restored = TaskSession(TaskSessionLocalSource(RuntimeEnvironment.getApplication()), AppProvideModule.provideLoginCache())
        // The rebuilt session reads the stored sign-in data and must still allow tagging.
        assertEquals(true, IsTaskTaggable(restored)(open, list))
        // Permission and features are read on each call, so changing them on the live session
        // changes the result without a new `IsTaskTaggable`.
        session.setPermission(Permission(canManageTasks = false))
        assertEquals(false, isTaskTaggable(open, list))
        session.setPermission(Permission(canManageTasks = true))
        // Keeps the user and company but turns the tagging feature off.
        session.setAuthorization(session.authUser(), session.companyId(), listOf(Feature("mobile_task_tagging", false)))
        assertEquals(false, isTaskTaggable(open, list))
    }
}

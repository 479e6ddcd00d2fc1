/*
 * Converts each assignment in a TaskListDao into a domain Assignment, keeping order and count. A
 * set userId wins; otherwise department and role ids pick an LdrType variant, each using the
 * session location.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.models.TaskListAssignmentDao
import com.zaldarix.android.api.models.TaskListDao
import com.zaldarix.android.tasks.session.ITaskLoginCache
import com.zaldarix.android.tasks.session.ITaskSession

class TaskListAssignmentDataMapper(
    private val session: ITaskSession,
    private val loginCache: ITaskLoginCache,
) {

    fun map(taskListDao: TaskListDao): List<Assignment> =
        taskListDao.assignments.map { taskListAssignmentDao ->
            taskListAssignmentDao.map()
        }

    private fun TaskListAssignmentDao.map(): Assignment {
        // Local copies let the null checks below smart-cast the ids to non-null.
        val userId = userId
        val departmentId = departmentId
        val roleId = roleId

        // userId set alongside departmentId still yields a user assignment, since userId is
        // checked first.
        return if (userId != null) {
            if (userId == session.user().id) {
                Assignment.UserType.Self
            } else {
                Assignment.UserType.OtherUser(loginCache.getContact(userId))
            }
        } else if (departmentId != null && roleId != null) {
            Assignment.LdrType.LDR(
                location = session.location(),
                department = loginCache.getDepartment(departmentId),
                role = loginCache.getRole(roleId),
            )
        } else if (departmentId != null) {
            Assignment.LdrType.LD(
                location = session.location(),
                department = loginCache.getDepartment(departmentId),
            )
        } else if (roleId != null) {
            Assignment.LdrType.LR(
                location = session.location(),
                role = loginCache.getRole(roleId),
            )
        } else {
            // With no user, department or role id, only the session location applies.
            Assignment.LdrType.L(session.location())
        }
    }
}

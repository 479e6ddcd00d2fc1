/*
 * Turns a TaskDao from the API layer into a domain Task by resolving its completion state, tags
 * and completion type against the current session. The private helpers look up other people
 * through loginCache. Whether a completer or tagger counts as self depends on comparing ids with
 * session.user().id, so the same DAO maps differently for different signed-in users.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.TaskCompletionTypeDao
import com.zaldarix.android.api.models.TaskDao
import com.zaldarix.android.api.models.TaskPrimitiveTypeDao
import com.zaldarix.android.api.models.TaskTagDao
import com.zaldarix.android.tasks.session.ITaskLoginCache
import com.zaldarix.android.tasks.session.ITaskSession

class TaskDataMapper(
    private val session: ITaskSession,
    private val loginCache: ITaskLoginCache,
    private val taskUnitDataMapper: TaskUnitDataMapper,
) {

    fun map(taskDao: TaskDao): Task {
        return Task(
            id = taskDao.id,
            title = taskDao.title,
            description = taskDao.description,
            state = taskDao.mapToState(),
            tags = taskDao.tags.map { it.mapToTaskTag() },
            type = taskDao.mapToType(),
        )
    }

    /**
     * A task counts as completed only when both completedByUserId and completedAt are set; if
     * either is null the result is NotCompleted, whatever the completion event holds.
     */
    private fun TaskDao.mapToState(): Task.State {
        val completedByUserId = this.completedByUserId
        val completedAt = this.completedAt
        return if (completedByUserId != null && completedAt != null) {
            // A missing completion event or value falls back to the empty default, so both
            // completed states get a value.
            val completionValue = this.taskCompletionEvent?.completionValue.orEmpty()
            if (completedByUserId == session.user().id) {
                // For the signed-in user the Contact is built from session data instead of the
                // login cache.
                Task.State.Completed.BySelf(
                    completedAt = completedAt,
                    completedBy = session.user().let { user ->
                        Contact(
                            user.id,
                            user.companyId,
                            user.firstName,
                            user.lastName,
                            user.active,
                            user.profileImageUrl,
                        )
                    },
                    completionValue = completionValue,
                )
            } else {
                Task.State.Completed.ByOtherUser(
                    completedAt = completedAt,
                    completedBy = loginCache.getContact(completedByUserId),
                    completionValue = completionValue,
                )
            }
        } else {
            Task.State.NotCompleted
        }
    }

    private fun TaskTagDao.mapToTaskTag(): Task.Tag {
        // The contact is looked up for every tag, including the signed-in user's own; only the tag
        // type differs between the branches.
        val user = loginCache.getContact(userId)
        return when (userId) {
            session.user().id ->
                Task.Tag(
                    id = uuid,
                    contact = user,
                    type = Task.Tag.Type.SELF,
                )
            else ->
                Task.Tag(
                    id = uuid,
                    contact = user,
                    type = Task.Tag.Type.OTHER_USER,
                )
        }
    }

    /**
     * PHOTO is checked before the feature flag, so photo tasks map to Photo even when the flag is
     * off.
     */
    private fun TaskDao.mapToType(): Task.Type = if (taskCompletion.type == TaskCompletionTypeDao.PHOTO) {
        Task.Type.Photo
    } else {
        // With the flag off, every non-photo task becomes a plain checkmark and the unit is never
        // mapped.
        if (!session.hasFeature("task_completion_types")) {
            Task.Type.Checkmark
        } else {
            val unit = taskUnitDataMapper.map(taskCompletion.unit)

            when (taskCompletion.type) {
                TaskCompletionTypeDao.TEMPERATURE -> Task.Type.Temperature(unit)
                // UNKNOWN defers to the primitive type, e.g. UNKNOWN with DECIMAL becomes
                // Decimal(unit); any other primitive type falls back to Checkmark.
                TaskCompletionTypeDao.UNKNOWN ->
                    when (taskCompletion.primitiveType) {
                        TaskPrimitiveTypeDao.STRING -> Task.Type.Text(unit)
                        TaskPrimitiveTypeDao.INTEGER -> Task.Type.Integer(unit)
                        TaskPrimitiveTypeDao.DECIMAL -> Task.Type.Decimal(unit)
                        else -> Task.Type.Checkmark
                    }
                TaskCompletionTypeDao.CHECKMARK -> Task.Type.Checkmark
                else -> Task.Type.Checkmark
            }
        }
    }
}

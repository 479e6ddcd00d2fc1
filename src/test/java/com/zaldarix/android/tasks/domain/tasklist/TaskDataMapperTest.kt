package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.models.Feature
import com.zaldarix.android.api.models.TaskCompletionTypeDao
import com.zaldarix.android.api.models.TaskDao
import com.zaldarix.android.api.models.TaskPrimitiveTypeDao
import com.zaldarix.android.api.models.TaskTagDao
import com.zaldarix.android.tasks.Tasks
import com.zaldarix.android.testing.BackendTestRunner
import com.zaldarix.android.testing.openTaskScreens
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.LocalDateTime

@RunWith(BackendTestRunner::class)
class TaskDataMapperTest {

    private fun dao(type: TaskCompletionTypeDao, primitive: TaskPrimitiveTypeDao, unit: String? = null, by: Int? = null,
                    at: LocalDateTime? = null, tags: List<TaskTagDao> = emptyList()) =
        TaskDao(7, "Check", "", by, at, TaskDao.TaskCompletionEventDao("4"), tags, TaskDao.TaskCompletionDao(type, unit, primitive))

    @Test
    fun `completion types, states and tags are mapped from the task records`() {
        val session = openTaskScreens().session
        val mapper = TaskDataMapper(session, Tasks.loginCache, TaskUnitDataMapper())
        val now = LocalDateTime.now()
        session.setAuthorization(session.authUser(), session.companyId(), listOf(Feature("task_completion_types", true)))

        assertEquals(
            listOf(Task.Type.Photo, Task.Type.Temperature(Unit.Celsius), Task.Type.Text(Unit.None), Task.Type.Integer(Unit.None),
                Task.Type.Decimal(Unit.Unknown("kg")), Task.Type.Checkmark, Task.Type.Checkmark),
            listOf(
                dao(TaskCompletionTypeDao.PHOTO, TaskPrimitiveTypeDao.FILE), dao(TaskCompletionTypeDao.TEMPERATURE, TaskPrimitiveTypeDao.DECIMAL, "C"),
                dao(TaskCompletionTypeDao.UNKNOWN, TaskPrimitiveTypeDao.STRING), dao(TaskCompletionTypeDao.UNKNOWN, TaskPrimitiveTypeDao.INTEGER),
                dao(TaskCompletionTypeDao.UNKNOWN, TaskPrimitiveTypeDao.DECIMAL, "kg"), dao(TaskCompletionTypeDao.UNKNOWN, TaskPrimitiveTypeDao.FILE),
                dao(TaskCompletionTypeDao.CHECKMARK, TaskPrimitiveTypeDao.STRING),
            ).map { mapper.map(it).type }
        )
        val self = session.user().id
        assertTrue(mapper.map(dao(TaskCompletionTypeDao.CHECKMARK, TaskPrimitiveTypeDao.STRING, by = self, at = now)).state is Task.State.Completed.BySelf)
        assertTrue(mapper.map(dao(TaskCompletionTypeDao.CHECKMARK, TaskPrimitiveTypeDao.STRING, by = 1003, at = now)).state is Task.State.Completed.ByOtherUser)
        assertEquals(Task.State.NotCompleted, mapper.map(dao(TaskCompletionTypeDao.CHECKMARK, TaskPrimitiveTypeDao.STRING, by = self)).state)
        val tags = listOf(TaskTagDao(UUID.randomUUID(), self, 7), TaskTagDao(UUID.randomUUID(), 1003, 7))
        assertEquals(listOf(Task.Tag.Type.SELF, Task.Tag.Type.OTHER_USER), mapper.map(dao(TaskCompletionTypeDao.CHECKMARK, TaskPrimitiveTypeDao.STRING, tags = tags)).tags.map { it.type })

        session.setAuthorization(session.authUser(), session.companyId(), emptyList())
        assertEquals(listOf(Task.Type.Photo, Task.Type.Checkmark),
            listOf(dao(TaskCompletionTypeDao.PHOTO, TaskPrimitiveTypeDao.FILE), dao(TaskCompletionTypeDao.TEMPERATURE, TaskPrimitiveTypeDao.DECIMAL, "C")).map { mapper.map(it).type })
    }
}

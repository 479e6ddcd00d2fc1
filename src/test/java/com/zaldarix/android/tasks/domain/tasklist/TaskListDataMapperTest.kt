/*
 * Tests `TaskListDataMapper` and the list and task filters on v2 JSON. `list` parses a JSON
 * template with `ZaldaRixGson.apiV2` into a `TaskListDao` and runs it through the mapper, and
 * `task` builds the JSON for one task. The session and login cache the mappers need are built by
 * `fake` as interface proxies that answer by method name; any other call throws with that name.
 * `features` is a var so a test can switch task_completion_types off between mappings.
 */
package com.zaldarix.android.tasks.domain.tasklist

import com.zaldarix.android.api.ZaldaRixGson
import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Role
import com.zaldarix.android.api.models.TaskListDao
import com.zaldarix.android.api.models.User
import com.zaldarix.android.tasks.session.ITaskLoginCache
import com.zaldarix.android.tasks.session.ITaskSession
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.zaldarix.android.testing.BackendTestRunner
import org.threeten.bp.LocalDateTime

/** The task-list and task mapping from the v2 DTOs, and the filters the screens apply to the result. */
@RunWith(BackendTestRunner::class)
class TaskListDataMapperTest {

    /**
     * The only location. Its id 10 matches the location_id in every assignment, and `getLocations`
     * returns it.
     */
    private val here = Location(id = 10, address = "12 Harbor Street", timeZone = "UTC")
    /**
     * `hasFeature` answers from this set, which is read on each call.
     */
    private var features = setOf("task_completion_types")

    /**
     * Builds a `java.lang.reflect.Proxy` implementing T, whose calls go to `answer` with the
     * method name and arguments. A call with no arguments passes an empty array instead of null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: emptyArray()) } as T

    /**
     * The session user has id 1002, so completions and tags by 1002 count as the user's own.
     */
    private val session = fake<ITaskSession> { name, args ->
        when (name) { "user" -> User(id = 1002, firstName = "Mia", lastName = "Moreau"); "location" -> here; "hasFeature" -> args[0] in features; else -> error(name) }
    }
    /**
     * Each lookup builds its object from the requested id, e.g. `getContact(1003)` gives first
     * name User1003, which the assertions rely on.
     */
    private val loginCache = fake<ITaskLoginCache> { name, args ->
        when (name) {
            "getContact" -> Contact(userId = args[0] as Int, firstName = "User${args[0]}")
            "getDepartment" -> Department(id = args[0] as Int, name = "Dept${args[0]}")
            "getRole" -> Role(id = args[0] as Int, name = "Role${args[0]}")
            "getLocations" -> listOf(here)
            else -> error(name)
        }
    }
    /**
     * The same session and login cache feed the task, assignment and location mappers.
     */
    private val mapper = TaskListDataMapper(TaskDataMapper(session, loginCache, TaskUnitDataMapper()),
        TaskListAssignmentDataMapper(session, loginCache), TaskListLocationDataMapper(loginCache))

    /**
     * `by` and `at` default to null and are written as JSON null. A task gets a completion event
     * object only when `by` is set, and `tags` is inserted raw into the array.
     */
    private fun task(id: Int, type: String, primitive: String, unit: String? = null, by: Int? = null, at: String? = null, tags: String = "") =
        """{"id":$id,"title":"t$id","description":"","completed_by_user_id":$by,"completed_at":${at?.let { "\"$it\"" }},
            "task_completion_event":${if (by != null) "{\"completion_value\":null}" else "null"},"tags":[$tags],
            "task_completion":{"type":"$type","unit":${unit?.let { "\"$it\"" }},"primitive_type":"$primitive"}}"""

    /**
     * Start, due and recurrence start are fixed. Only the interval, rrule, tasks, assignments and
     * time_frame vary, and time_frame defaults to the JSON literal null.
     */
    private fun list(interval: String, rrule: String, tasks: List<String>, assignments: String, timeFrame: String = "null") = mapper.mapToTaskList(
        ZaldaRixGson.apiV2.fromJson("""{"id":1,"task_list_template_uuid":"6f1c2a10-0000-4000-8000-000000000001","title":"L","description":"",
            "start":"2024-03-01T00:00:00","due":"2024-03-01T23:59:00","due_date":{"start":"2024-03-01T00:00:00","end":"2024-03-01T23:59:00"},
            "recurrence":{"id":1,"rrule":"$rrule","interval":"$interval","start":"2024-03-01T00:00:00"},"tasks":[${tasks.joinToString(",")}],
            "assignments":[$assignments],"time_frame":$timeFrame}""", TaskListDao::class.java))

    @Test
    fun `completion types, including the fallback on the primitive type, and who completed or is tagged`() {
        // Tasks 1 to 7 cover completion types; tasks 8 to 10 cover who completed a task and who is
        // tagged on it.
        val tasks = listOf(task(1, "PHOTO", "FILE"), task(2, "TEMPERATURE", "DECIMAL", "C"), task(3, "CUSTOM", "INTEGER"),
            task(4, "CUSTOM", "DECIMAL", "kg"), task(5, "CUSTOM", "STRING"), task(6, "CUSTOM", "BOOLEAN"), task(7, "CHECKMARK", "STRING"),
            task(8, "CHECKMARK", "STRING", by = 1002, at = "2024-03-01T06:05:00", tags = """{"uuid":"3c1e7a52-5d0b-4f3e-9a61-000000000102","user_id":1002,"task_id":8}"""),
            task(9, "CHECKMARK", "STRING", by = 1003, at = "2024-03-01T07:00:00", tags = """{"uuid":"3c1e7a52-5d0b-4f3e-9a61-000000000103","user_id":1004,"task_id":9}"""),
            task(10, "CHECKMARK", "STRING", by = 1003))
        val mapped = list("DAY", "FREQ=DAILY", tasks, """{"location_id":10}""").tasks
        // CUSTOM falls back on the primitive type: INTEGER gives Integer, DECIMAL with unit kg
        // gives Decimal(Unknown("kg")), STRING gives Text, and BOOLEAN gives Checkmark. Unit C
        // becomes Celsius, and a missing unit becomes None.
        assertEquals(listOf(Task.Type.Photo, Task.Type.Temperature(Unit.Celsius), Task.Type.Integer(Unit.None), Task.Type.Decimal(Unit.Unknown("kg")),
            Task.Type.Text(Unit.None), Task.Type.Checkmark, Task.Type.Checkmark), mapped.take(7).map { it.type })
        // Completion by 1002, the session user, gives BySelf, with a Contact built from the
        // session user rather than from the login cache.
        assertEquals(Task.State.Completed.BySelf(LocalDateTime.of(2024, 3, 1, 6, 5), Contact(1002, 0, "Mia", "Moreau"), ""), mapped[7].state)
        // Another user's contact comes from the login cache, hence the generated first name.
        assertEquals(Contact(userId = 1003, firstName = "User1003"), (mapped[8].state as Task.State.Completed.ByOtherUser).completedBy)
        // A completer without completed_at leaves the task NotCompleted.
        assertEquals(Task.State.NotCompleted, mapped[9].state)
        // A tag for the session user is SELF, and a tag for any other user is OTHER_USER.
        assertEquals(listOf(Task.Tag.Type.SELF, Task.Tag.Type.OTHER_USER), listOf(mapped[7], mapped[8]).map { it.tags.single().type })

        // Without task_completion_types only PHOTO keeps its type, while TEMPERATURE and CUSTOM
        // fall back to Checkmark.
        features = emptySet()
        assertEquals(listOf(Task.Type.Photo, Task.Type.Checkmark, Task.Type.Checkmark), list("DAY", "", tasks.take(3), """{"location_id":10}""").tasks.map { it.type })
    }

    @Test
    fun `recurrence, time frame and assignments of a list`() {
        // The time frame replaces start and due. Its times keep their clock time with the offset
        // dropped, so 06:00+01:00 gives 06:00, and `hasCustomEndTime` becomes true.
        val daily = list("DAY", "FREQ=DAILY", emptyList(), """{"location_id":10}""",
            """{"start_time":"2024-03-01T06:00:00+01:00","end_time":"2024-03-01T11:00:00+01:00"}""")
        assertEquals(listOf(TaskList.Recurrence.DAILY, LocalDateTime.of(2024, 3, 1, 6, 0), LocalDateTime.of(2024, 3, 1, 11, 0), true),
            listOf(daily.recurrence, daily.startsAt, daily.endsAt, daily.hasCustomEndTime))
        // Recurrence comes from the interval and rrule: DAY with BYDAY gives
        // SPECIFIC_DAYS_OF_WEEK, WEEK gives WEEKLY, MONTH gives MONTHLY, NONE gives ONE_TIME, and
        // YEAR gives OTHER.
        assertEquals(listOf(TaskList.Recurrence.SPECIFIC_DAYS_OF_WEEK, TaskList.Recurrence.WEEKLY, TaskList.Recurrence.MONTHLY, TaskList.Recurrence.ONE_TIME,
            TaskList.Recurrence.OTHER), listOf("DAY" to "FREQ=DAILY;BYDAY=MO,WE", "WEEK" to "", "MONTH" to "", "NONE" to "", "YEAR" to "")
            .map { (interval, rrule) -> list(interval, rrule, emptyList(), """{"location_id":10}""").recurrence })
        // Without time_frame, start and end come from the list's start and due, and
        // `hasCustomEndTime` is false.
        val plain = list("NONE", "", emptyList(), """{"location_id":10}""")
        assertEquals(listOf(LocalDateTime.of(2024, 3, 1, 0, 0), LocalDateTime.of(2024, 3, 1, 23, 59), false),
            listOf(plain.startsAt, plain.endsAt, plain.hasCustomEndTime))

        // One assignment for each shape, each typed by which ids are present.
        val assigned = list("NONE", "", emptyList(), """{"location_id":10,"user_id":1002,"role_id":2},{"location_id":10,"user_id":1003},
            {"location_id":10,"department_id":1,"role_id":2},{"location_id":10,"department_id":1},{"location_id":10,"role_id":3},{"location_id":10}""")
        // A user_id wins over role_id: the session user gives Self and another user gives
        // OtherUser. Department and role give LDR, department alone gives LD, role alone gives LR,
        // and location alone gives L.
        assertEquals(listOf(Assignment.UserType.Self, Assignment.UserType.OtherUser(Contact(userId = 1003, firstName = "User1003")),
            Assignment.LdrType.LDR(here, Department(1, "Dept1"), Role(id = 2, name = "Role2")), Assignment.LdrType.LD(here, Department(1, "Dept1")),
            Assignment.LdrType.LR(here, Role(id = 3, name = "Role3")), Assignment.LdrType.L(here)), assigned.assignments)
        // `userAssignment` picks the user-type entry, here Self.
        assertEquals(Assignment.UserType.Self, assigned.userAssignment)
        // A user assignment makes the list untaggable.
        assertEquals(false, assigned.isTaggable)
    }

    @Test
    fun `filters keep the incomplete lists and tasks, and to-do counts only my open tags`() {
        // A tag for the session user, 1002.
        val mine = """{"uuid":"3c1e7a52-5d0b-4f3e-9a61-000000000102","user_id":1002,"task_id":1}"""
        // Task 1 is open and tagged for the session user. Task 2 is tagged for the session user
        // but completed by user 1003. Task 3 is open but tagged for user 1004.
        val open = list("DAY", "", listOf(task(1, "CHECKMARK", "STRING", tags = mine), task(2, "CHECKMARK", "STRING", by = 1003, at = "2024-03-01T07:00:00", tags = mine),
            task(3, "CHECKMARK", "STRING", tags = mine.replace("1002", "1004"))), """{"location_id":10}""")
        val done = list("DAY", "", listOf(task(4, "CHECKMARK", "STRING", by = 1002, at = "2024-03-01T07:00:00")), """{"location_id":10}""")
        val empty = list("DAY", "", emptyList(), """{"location_id":10}""")

        // INCOMPLETE drops the fully completed list and also the empty one, which counts as
        // completed.
        assertEquals(listOf(open), listOf(open, done, empty).filterBy(TaskListFilterMethod.INCOMPLETE))
        // A null filter keeps every list.
        assertEquals(3, listOf(open, done, empty).filterBy(null).size)
        // The task filter keeps the open tasks, 1 and 3.
        assertEquals(listOf(1, 3), open.filterBy(TaskFilterMethod.INCOMPLETE).tasks.map { it.id })
        // `tasksToDo` needs a task that is both open and tagged for the session user, which only
        // task 1 is.
        assertEquals(listOf(1), open.tasksToDo.map { it.id })
        // Progress is completed over total: 1 of 3 tasks.
        assertEquals(1 / 3f, open.progress)
        // An empty list counts as completed, while its progress is 0/0, which is NaN.
        assertTrue(empty.isCompleted && empty.progress.isNaN())
    }
}

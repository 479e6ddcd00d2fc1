/*
 * Unit-tests TaskListDueDateStringViewMapper and the two presenters that use it, without any
 * Android views. The session and the view interfaces are java.lang.reflect.Proxy objects. The
 * session answers only the current time and the end-times feature flag, and throws on any other
 * call. Each view proxy records, in call order, the render calls whose names match a pattern, with
 * their arguments. Lists are built with one task and start and end times in March 2024, so each
 * case varies only recurrence, window, the custom-end flags and completion.
 */
package com.zaldarix.android.tasks.tasklist

import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.domain.tasklist.TaskList.Recurrence
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.tasklist.mvp.ITaskListRenderView
import com.zaldarix.android.tasks.tasklist.mvp.TaskListRenderPresenter
import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListItemView
import com.zaldarix.android.tasks.tasklistoverview.mvp.TaskListItemPresenter
import com.zaldarix.android.testing.BackendTestRunner
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/** The due-date kinds and the due and time-frame strings the list screen and the overview rows show, at noon on Friday 1 March 2024 (en-US). */
@RunWith(BackendTestRunner::class)
class TaskListDueDateTest {

    /**
     * Fixed clock: every today, within-a-week and urgency result below is measured from this
     * instant.
     */
    private val now = LocalDateTime.of(2024, 3, 1, 12, 0)
    /**
     * Feeds the mobile_task_endtimes answer of the session proxy. It is mutable so that a test can
     * turn the flag off partway through.
     */
    private var endTimes = true
    /**
     * Any method other than the two stubbed ones fails with its name, so a presenter that asks the
     * session for anything else breaks the test at once.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITaskSession::class.java)) { _, m, args ->
        when (m.name) { "locationCurrentTime" -> now; "hasFeature" -> args[0] == "mobile_task_endtimes" && endTimes; else -> error(m.name) }
    } as ITaskSession
    private val mapper = TaskListDueDateStringViewMapper(session)

    /**
     * start and end are suffixes appended to "2024-03-", e.g. "01T09:00" parses to 1 March 09:00.
     * customEnd fills two adjacent constructor flags, and done makes the single task completed by
     * self at now.
     */
    private fun list(recurrence: Recurrence, start: String, end: String, customEnd: Boolean, done: Boolean = false) = TaskList(1, UUID.randomUUID(), "L", "",
        listOf(Task(1, "t", "", if (done) Task.State.Completed.BySelf(now, Contact(), "") else Task.State.NotCompleted, emptyList(), Task.Type.Checkmark)),
        LocalDateTime.parse("2024-03-$start"), LocalDateTime.parse("2024-03-$end"), recurrence, customEnd, customEnd, emptyList(), Location(timeZone = "UTC"))

    /**
     * Runs render against a recording proxy of V and returns each matched call as name plus
     * argument list, e.g. "renderDueAtTime[9:00 AM, 5:00 PM]". Every proxied call returns null, so
     * V's render methods must return nothing.
     */
    private inline fun <reified V> calls(crossinline render: (V) -> kotlin.Unit): List<String> = mutableListOf<String>().also { calls ->
        render(Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, m, args ->
            if (Regex("render(Due|Pill|Ends|Urgent|NonUrgent)").containsMatchIn(m.name)) calls += m.name + (args?.toList() ?: emptyList<Any>()); null } as V)
    }

    /**
     * screen drives the full list page presenter; row drives an overview item presenter. Both
     * share the same mapper.
     */
    private fun screen(list: TaskList) = calls<ITaskListRenderView> { TaskListRenderPresenter(it, session, mapper).start(list, true) }
    private fun row(list: TaskList) = calls<ITaskListItemView> { TaskListItemPresenter(it, session, mapper).start(list) }

    @Test
    fun `due-date kinds by recurrence, window and the end-times flag`() {
        val oneTimeToday = list(Recurrence.ONE_TIME, "01T09:00", "01T17:00", customEnd = true)
        // A one-time list today, with a custom end and end-times on, maps to a TIME range from its
        // start to its end.
        assertEquals(TaskListDueDateStringType.TIME(LocalTime.of(9, 0), LocalTime.of(17, 0)), mapper.map(oneTimeToday))
        assertEquals(TaskListDueDateStringType.TODAY, mapper.map(list(Recurrence.ONE_TIME, "01T00:00", "01T23:59", customEnd = false)))
        // 7 March is six days after now, so it maps to a weekday. 8 March, seven days out, maps to
        // a date.
        assertEquals(TaskListDueDateStringType.DAY_OF_WEEK(LocalDateTime.of(2024, 3, 7, 0, 0)), mapper.map(list(Recurrence.ONE_TIME, "07T00:00", "07T23:59", false)))
        assertEquals(TaskListDueDateStringType.DATE(LocalDateTime.of(2024, 3, 8, 0, 0)), mapper.map(list(Recurrence.ONE_TIME, "08T00:00", "08T23:59", false)))
        assertEquals(TaskListDueDateStringType.TIME(LocalTime.of(6, 0), LocalTime.of(11, 0)), mapper.map(list(Recurrence.DAILY, "01T06:00", "01T11:00", true)))
        // Specific-days and other recurrences give NONE even for a window that lies entirely
        // today.
        assertEquals(TaskListDueDateStringType.NONE, mapper.map(list(Recurrence.SPECIFIC_DAYS_OF_WEEK, "01T00:00", "01T23:59", false)))
        assertEquals(TaskListDueDateStringType.TODAY, mapper.map(list(Recurrence.WEEKLY, "01T09:00", "01T17:00", true)))
        // A monthly window maps by its start: 5 March, four days ahead, becomes a weekday.
        assertEquals(TaskListDueDateStringType.DAY_OF_WEEK(LocalDateTime.of(2024, 3, 5, 0, 0)), mapper.map(list(Recurrence.MONTHLY, "05T00:00", "31T23:59", false)))
        assertEquals(TaskListDueDateStringType.NONE, mapper.map(list(Recurrence.OTHER, "01T00:00", "01T23:59", false)))
        endTimes = false
        // With the flag off, the same timed one-time list falls back to TODAY, and the screen
        // records no due, pill or urgency call at all.
        assertEquals(TaskListDueDateStringType.TODAY, mapper.map(oneTimeToday))
        assertEquals(listOf<String>(), screen(oneTimeToday))
    }

    @Test
    fun `due and time-frame strings on the list screen and the overview row, and urgency`() {
        // Each screen case yields the header due text, then the pill text, then an urgency call,
        // in that order.
        assertEquals(listOf("renderDueAtTime[9:00 AM, 5:00 PM]", "renderPillDueAtTime[5:00 PM]", "renderNonUrgent[]"),
            screen(list(Recurrence.ONE_TIME, "01T09:00", "01T17:00", true)))
        assertEquals(listOf("renderDueToday[]", "renderPillDueToday[]", "renderNonUrgent[]"), screen(list(Recurrence.WEEKLY, "01T00:00", "01T23:59", false)))
        // Within a week, the header names the weekday and the pill uses the within-week form. From
        // 8 March on, both show month and day.
        assertEquals(listOf("renderDueOnDate[Thursday]", "renderPillDueWithinWeek[Thursday]", "renderNonUrgent[]"), screen(list(Recurrence.ONE_TIME, "07T00:00", "07T23:59", false)))
        assertEquals(listOf("renderDueOnDate[Mar 8]", "renderPillDueOnDate[Mar 8]", "renderNonUrgent[]"), screen(list(Recurrence.ONE_TIME, "08T00:00", "08T23:59", false)))
        // A daily window ending at 11:00, one hour before now, is urgent. The next line shows the
        // same list with its task done is not.
        assertEquals(listOf("renderDueAtTime[6:00 AM, 11:00 AM]", "renderPillDueAtTime[11:00 AM]", "renderUrgent[]"), screen(list(Recurrence.DAILY, "01T06:00", "01T11:00", true)))
        assertEquals("renderNonUrgent[]", screen(list(Recurrence.DAILY, "01T06:00", "01T11:00", true, done = true)).last())

        // Overview rows render only when the window ends, plus an urgency call in the urgent case.
        assertEquals(listOf("renderEndsAtTime[11:00 AM]", "renderUrgent[]"), row(list(Recurrence.DAILY, "01T06:00", "01T11:00", true)))
        assertEquals(listOf("renderEndsToday[]"), row(list(Recurrence.ONE_TIME, "01T00:00", "01T23:59", false)))
        // Thursday is 7 March, the window's start; the end, 13 March, would be a Wednesday.
        assertEquals(listOf("renderEndsWithinWeek[Thursday]"), row(list(Recurrence.WEEKLY, "07T00:00", "13T23:59", false)))
        assertEquals(listOf("renderEndsOnDate[Mar 8]"), row(list(Recurrence.MONTHLY, "08T00:00", "31T23:59", false)))
    }
}

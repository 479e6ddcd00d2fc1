/*
 * Looks up a task and its task list, turns the list's assignments into department and role ids,
 * and returns today's assigned shifts that fit those ids together with the task's first tag. The
 * task is loaded first; the shift query depends on it and runs only after a successful load.
 * Departments narrow the shift request to the repository, and roles are applied afterwards in
 * memory to the returned shifts. The result pairs those shifts with the tag.
 */
package com.zaldarix.android.tasks.tagging.usecases

import com.zaldarix.android.lib.utils.Resource2
import com.zaldarix.android.lib.utils.SevenThrowable
import com.zaldarix.android.tasks.domain.tasklist.Assignment
import com.zaldarix.android.tasks.domain.tasklist.Task
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.domain.tasklist.repositories.ITaskRepo
import com.zaldarix.android.tasks.ldr.Ldr
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.shifts.Shift
import com.zaldarix.android.tasks.shifts.repos.IShiftRepo
import java.util.UUID
import org.threeten.bp.LocalDate

internal class FetchScheduledUsersToTag(
    private val taskSession: ITaskSession,
    private val shiftRepo: IShiftRepo,
    private val taskRepo: ITaskRepo,
) {
    data class ScheduledUsersToTag(val shifts: List<Shift>, val tag: Task.Tag?)

    @Suppress("ReturnCount")
    suspend operator fun invoke(
        taskId: Int,
        taskListId: Int,
        uuid: UUID,
    ): Resource2<ScheduledUsersToTag> {
        /**
         * A load failure gives a bare Error, while a missing task gives an Error carrying
         * NotFound, so callers can tell the two apart.
         */
        when (val result = taskRepo.getTask(taskId, taskListId, uuid)) {
            is ITaskRepo.Result.TaskLoadFailed -> {
                return Resource2.Error()
            }
            ITaskRepo.Result.TaskNotFound -> {
                return Resource2.Error(SevenThrowable.NotFound())
            }
            is ITaskRepo.Result.TaskLoaded -> {
                // Only the first tag is kept, and it is null when the task has no tags.
                val tag = result.task.tags.firstOrNull()
                val taskList = result.taskList
                val departmentIds = getDepartmentIds(taskList)
                val departments = Shift.Filter.Departments(departmentIds)
                when (
                    val shiftsResponse = shiftRepo.getShifts(
                        taskSession.location().id,
                        departments,
                        Shift.Filter.StartDate(LocalDate.now()),
                    )
                ) {
                    is Resource2.Success -> {
                        val filteredShifts = filterShifts(shiftsResponse.data, taskList)
                        return Resource2.Success(ScheduledUsersToTag(filteredShifts, tag))
                    }
                    is Resource2.Error -> {
                        // Any shift-loading failure becomes a bare Error, so the underlying cause
                        // is not passed on.
                        return Resource2.Error()
                    }
                }
            }
        }
    }

    /**
     * Each LD or LDR assignment gives one department id, and LR assignments give none. Duplicates
     * are kept, and a list with only LR assignments yields an empty list.
     */
    private fun getDepartmentIds(taskList: TaskList): List<Int> {
        return taskList.ldrAssignments.mapNotNull { ldrType ->
            when (ldrType) {
                is Assignment.LdrType.LD -> ldrType.department.id
                is Assignment.LdrType.LDR -> ldrType.department.id
                else -> null
            }
        }
    }

    /**
     * Mirrors getDepartmentIds: each LR or LDR assignment gives one role id, and LD assignments
     * give none.
     */
    private fun getRoleIds(taskList: TaskList): List<Int> {
        return taskList.ldrAssignments.mapNotNull { ldrType ->
            when (ldrType) {
                is Assignment.LdrType.LR -> ldrType.role.id
                is Assignment.LdrType.LDR -> ldrType.role.id
                else -> null
            }
        }
    }

    /**
     * Both filters must pass, so their order does not change the result. For example, with role
     * ids [5], a shift whose ldr is LR with role 5 is still dropped unless its type is Assigned.
     */
    private fun filterShifts(shifts: List<Shift>, taskList: TaskList): List<Shift> {
        return shifts
            .filter(byRoleIds(getRoleIds(taskList)))
            .filter { it.type is Shift.Type.Assigned }
    }

    // An empty role list matches every shift.
    private fun byRoleIds(roleIds: List<Int>): (Shift) -> Boolean {
        // When roles are given, a shift whose ldr is neither LDR nor LR never matches.
        return { shift ->
            roleIds.isEmpty() || when (val ldr = shift.ldr) {
                is Ldr.LDR -> roleIds.contains(ldr.role.id)
                is Ldr.LR -> roleIds.contains(ldr.role.id)
                else -> false
            }
        }
    }
}

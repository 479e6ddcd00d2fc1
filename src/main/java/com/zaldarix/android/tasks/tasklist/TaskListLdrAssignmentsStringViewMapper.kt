/*
 * Turns a task list's location, department and role assignments into one display string, with one
 * entry per line. map keeps only the LdrType assignments. When there are none, it returns the
 * session's address. When any location assignment exists, it returns that location's address.
 * Otherwise it groups department-role pairs with toDepartmentAndRolesMap, formats each department
 * through mapToDepartmentAndRolesString and mapToRolesString, adds bare role names from LR
 * assignments, then sorts and joins all lines. Role lists are joined with the localized
 * R.string.and word read from the context on each call.
 */
package com.zaldarix.android.tasks.tasklist

import android.content.Context
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Role
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.domain.tasklist.Assignment
import com.zaldarix.android.tasks.domain.tasklist.TaskList
import com.zaldarix.android.tasks.session.ITaskSession

class TaskListLdrAssignmentsStringViewMapper(
  private val session: ITaskSession,
  private val context: Context
) {

  fun map(taskList: TaskList): String {
    val ldrAssignments = taskList.assignments.filterIsInstance<Assignment.LdrType>()
    // Assume if there are no LDR assignments that they are within the current location
    if (ldrAssignments.isEmpty()) {
      return session.location().address
    }
    // A location assignment takes precedence over all other assignments.
    ldrAssignments.firstOrNull { it is Assignment.LdrType.L }?.let {
      // Only the first location assignment is used; any other location, department or role
      // assignments are ignored.
      return (it as Assignment.LdrType.L).location.address
    }
    val ldrAssignmentsFiltered = ldrAssignments
      .filterIsInstance<Assignment.LdrType.LDR>()
    val ldAssignments = ldrAssignments
      .filterIsInstance<Assignment.LdrType.LD>()
    val lrAssignments = ldrAssignments
      .filterIsInstance<Assignment.LdrType.LR>()

    val departmentAndRoles = ldrAssignmentsFiltered.toDepartmentAndRolesMap(ldAssignments)
    departmentAndRoles.values.forEach { it.sortBy { role -> role.name } }

    val ldrAssignmentsString = departmentAndRoles.entries
      .sortedBy { it.key.name }
      .map { (department, roles) -> department.mapToDepartmentAndRolesString(roles) }

    val lrAssignmentsString = lrAssignments.map { it.role.name }
    // Lines are sorted as plain strings, so role-only lines mix alphabetically with department
    // lines. For example, "Kitchen • Cook", an LR role "Host" and "Bar" give "Bar", "Host",
    // "Kitchen • Cook".
    return (ldrAssignmentsString + lrAssignmentsString).sorted().joinToString("\n")
  }

  private fun List<Assignment.LdrType.LDR>.toDepartmentAndRolesMap(
    ldAssignments: List<Assignment.LdrType.LD>
  ): MutableMap<Department, MutableList<Role>> {
    // Insertion-ordered map keyed by Department, so assignments merge into one entry whenever
    // their departments are equal.
    val departmentAndRoles = linkedMapOf<Department, MutableList<Role>>()
    // LD departments are added first with empty role lists, so a department with no LDR roles
    // still appears and is shown by name alone.
    ldAssignments.forEach { departmentAndRoles[it.department] = mutableListOf() }
    forEach {
      // add returns a Boolean, so let sees null only when the department had no list yet. In that
      // case a new list holding this role is stored.
      departmentAndRoles[it.department]?.add(it.role)
        .let { added ->
          if (added == null) {
            departmentAndRoles[it.department] = mutableListOf(it.role)
          }
        }
    }
    return departmentAndRoles
  }

  private fun Department.mapToDepartmentAndRolesString(roles: List<Role>): String {
    // A department with no roles prints as its bare name, without the bullet.
    if (roles.isEmpty()) return name
    val rolesString = roles.mapToRolesString()
    return "$name $BULLET_POINT $rolesString"
  }

  private fun List<Role>.mapToRolesString(): String {
    val andString = context.getString(R.string.and)
    // The when tests index 0 first, so a single role prints alone. Roles Cook, Baker, Host become
    // "Baker, Cook <and> Host", where <and> is the localized word.
    return sortedBy { it.name }.mapIndexed { i, role ->
      when (i) {
        0 -> role.name
        this.lastIndex -> " $andString ${role.name}"
        else -> ", ${role.name}"
      }
    }.joinToString("")
  }

  companion object {
    private const val BULLET_POINT = "\u2022"
  }
}

/*
 * Plain value for a department; equal when id and name both match.
 */
package com.zaldarix.android.tasks.ldr

data class Department(val id: Int, val name: String)

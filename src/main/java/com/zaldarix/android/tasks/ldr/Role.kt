/*
 * Plain value for a role; equal when id and name both match.
 */
package com.zaldarix.android.tasks.ldr

data class Role(val id: Int, val name: String)

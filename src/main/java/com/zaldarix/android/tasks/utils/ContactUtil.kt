/*
 * Joins a contact's first and last names with one space between them.
 */
package com.zaldarix.android.tasks.utils

import com.zaldarix.android.api.models.Contact

fun Contact.getFullName() = "$firstName $lastName"

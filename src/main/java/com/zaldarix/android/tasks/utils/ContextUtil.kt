package com.zaldarix.android.tasks.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.Fragment

import com.zaldarix.android.tasks.TasksMainActivity

/**
 * The "<packageName>_preferences" file that the app's authentication store keeps its credentials
 * in, so clearing it on logout drops them.
 */
fun getSharedPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

/**
 * Only valid when hosted by TasksMainActivity; any other host activity throws ClassCastException.
 */
val Fragment.requireMainActivity: TasksMainActivity
    get() = requireActivity() as TasksMainActivity

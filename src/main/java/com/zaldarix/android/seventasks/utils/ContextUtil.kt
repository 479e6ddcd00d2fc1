/*
 * Extension helpers for contexts, activities and fragments: a private shared-preferences file,
 * soft-keyboard dismissal, and casts to the app's own application and auth activity types.
 */
package com.zaldarix.android.seventasks.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.zaldarix.android.seventasks.SevenApplication
import com.zaldarix.android.seventasks.main.TasksAuthActivity

/**
 * Opens the file named after the package plus "_preferences", e.g. package a.b reads
 * a.b_preferences; the getter runs again on every access.
 */
val Context.sharedPreferences: SharedPreferences
    get() = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

fun Activity.hideKeyboard() {
    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (inputMethodManager != null) {
        // Uses the window token of the activity's content root; if no input method service is
        // returned, nothing happens.
        inputMethodManager.hideSoftInputFromWindow(findViewById<View>(android.R.id.content).windowToken, 0)
    }
}

/**
 * Throws if the fragment is not attached or its application is not a SevenApplication.
 */
val Fragment.requireApplication: SevenApplication
    get() = requireContext().applicationContext as SevenApplication

/**
 * Throws if the fragment is not attached or its activity is not a TasksAuthActivity.
 */
val Fragment.requireAuthActivity: TasksAuthActivity
    get() = requireActivity() as TasksAuthActivity

/*
 * Tags a function with an analytics event's name, category, label and page, readable at runtime.
 */
package com.zaldarix.android.lib.analytics.annotations

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsEvent(
    val name: String,
    val category: String,
    val label: String,
    val page: String
)

/*
 * Tags a function parameter with a property key, readable at runtime.
 */
package com.zaldarix.android.lib.analytics.annotations

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Property(val key: String)

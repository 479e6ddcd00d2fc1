package com.zaldarix.android.api.models

/**
 * A custom break type of the company (GET custom_breaks).
 */
class CustomBreak

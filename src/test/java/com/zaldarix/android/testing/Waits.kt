/*
 * Polling waits and text collection that every test helper builds on.
 */
package com.zaldarix.android.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, a frame at a time, until [condition] holds: network answers arrive on other
 * threads, and animations run as the frames pass.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The timeout runs on wall-clock time, not the looper's clock. Each pass moves the looper 16
    // ms forward, then sleeps 20 ms so other threads can deliver. The condition is checked before
    // the deadline, and a timeout throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The texts of the shown text views under this view, in layout order. */
fun View.visibleTexts(): List<String> = when {
    // isShown is false when this view or any ancestor is hidden, so hidden subtrees add nothing.
    // Blank texts are skipped too.
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    this is TextView && text.isNotBlank() -> listOf(text.toString())
    else -> emptyList()
}

/*
 * Imitates the outside parts of two flows. A web sign-in is finished by calling the WebView's
 * client with the redirect it would get. Another app is installed by registering a launcher
 * activity for its package with Robolectric's package manager.
 */
package com.zaldarix.android.testing

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.zaldarix.android.seventasks.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taps "Sign in with Apple" and answers as Apple's page does: a redirect carrying [code] and the request's state. */
fun FragmentActivity.signInWithApple(code: String) {
    findViewById<View>(R.id.login_with_apple_button).performClick()
    var webView: WebView? = null
    // The sign-in page is a fragment whose root view is a WebView. The lambda stores it as a side
    // effect once found.
    waitUntil { supportFragmentManager.fragments.firstNotNullOfOrNull { it.view as? WebView }.also { webView = it } != null }
    val state = Uri.parse(shadowOf(webView!!).lastLoadedUrl).getQueryParameter("state")
    // Robolectric's WebView never loads pages, so calling the client's shouldOverrideUrlLoading
    // directly stands for the page redirecting. The state is copied from the loaded URL so the
    // redirect echoes the one the app sent.
    shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://redirect.example/apple?code=$code&state=$state")
}

/** Installs [packageName] on the device with a launcher activity. */
fun installApp(packageName: String) {
    val main = ComponentName(packageName, "$packageName.Main")
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.addActivityIfNotPresent(main)
    // A launcher is an activity matching ACTION_MAIN with CATEGORY_LAUNCHER, so launcher queries
    // now find this package.
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

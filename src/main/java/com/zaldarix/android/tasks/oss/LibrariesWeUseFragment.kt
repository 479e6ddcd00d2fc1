/*
 * Shows the bundled open-source license page: the fragment inflates a layout that holds a WebView
 * and, once the view exists, loads a local HTML asset into it.
 */
package com.zaldarix.android.tasks.oss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.zaldarix.android.tasks.R

class LibrariesWeUseFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_libraries_we_use, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hide vertical scroll bar in web view
        requireView().findViewById<WebView>(R.id.libraries_we_use_webview).apply {
            isVerticalScrollBarEnabled = false
            loadUrl("file:///android_asset/open_source_licenses.html")
        }
    }
}

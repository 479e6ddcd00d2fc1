// Stand-in for the Google Analytics tracker library, which no registry here serves: one instance per process, no network.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(int configResId) {
        // Ignores configResId, from which GoogleAnalytics reads tracker settings.
        return new Tracker();
    }
}

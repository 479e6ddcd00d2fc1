// Stand-in for the Google Analytics Tracker, which no registry here serves: keeps the configuration resource it was made from.
package com.google.android.gms.analytics;

public class Tracker {
    final int configResId;

    Tracker(int configResId) {
        this.configResId = configResId;
    }
}

// Stand-in for the Google Analytics Tracker, which no registry here serves: the app only creates it; it sends nothing.
package com.google.android.gms.analytics;

public class Tracker {
    Tracker() {
    }
}

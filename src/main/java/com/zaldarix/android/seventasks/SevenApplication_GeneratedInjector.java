/*
 * Injection entry point that the app component must implement; Hilt_SevenApplication casts its
 * component to it in onCreate.
 */
package com.zaldarix.android.seventasks;

public interface SevenApplication_GeneratedInjector {
  void injectSevenApplication(SevenApplication sevenApplication);
}

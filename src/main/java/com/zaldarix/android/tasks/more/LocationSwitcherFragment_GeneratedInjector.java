/*
 * Declares the single method through which a LocationSwitcherFragment receives its dependencies.
 */
package com.zaldarix.android.tasks.more;

public interface LocationSwitcherFragment_GeneratedInjector {
  void injectLocationSwitcherFragment(LocationSwitcherFragment locationSwitcherFragment);
}

/*
 * Declares the hook a component calls to inject PunchPadFragment.
 */
package com.zaldarix.android.seventasks.punchpad;

public interface PunchPadFragment_GeneratedInjector {
  void injectPunchPadFragment(PunchPadFragment punchPadFragment);
}

/*
 * A static helper that writes an ITaskSession straight into a LocationSwitcherFragment's session
 * field, with no checks and overwriting any earlier value.
 */
package com.zaldarix.android.tasks.more;

import com.zaldarix.android.tasks.session.ITaskSession;

/**
 *
 * @see LocationSwitcherFragment
 */
public final class LocationSwitcherFragment_MembersInjector {
  public static void injectSession(LocationSwitcherFragment instance, ITaskSession session) {
    instance.session = session;
  }
}

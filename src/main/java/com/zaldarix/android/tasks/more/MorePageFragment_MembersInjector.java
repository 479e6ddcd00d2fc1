/*
 * Static setters, one per dependency, that write straight into a MorePageFragment's fields. They
 * may be called in any order, since each one touches only its own field.
 */
package com.zaldarix.android.tasks.more;

import com.zaldarix.android.tasks.more.mvp.MorePagePresenter;
import com.zaldarix.android.tasks.session.ITaskLoginCache;
import com.zaldarix.android.tasks.session.ITaskSession;

/**
 *
 * @see MorePageFragment
 */
public final class MorePageFragment_MembersInjector {
  /**
   * No null check is made, so a null presenter is stored as given, and a second call replaces the
   * first.
   */
  public static void injectPresenter(MorePageFragment instance, MorePagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(MorePageFragment instance, ITaskSession session) {
    instance.session = session;
  }

  public static void injectLoginCache(MorePageFragment instance, ITaskLoginCache loginCache) {
    instance.loginCache = loginCache;
  }
}

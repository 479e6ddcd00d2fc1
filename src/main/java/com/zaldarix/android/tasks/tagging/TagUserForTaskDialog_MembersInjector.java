/*
 * Writes each of a TagUserForTaskDialog's three dependencies into its matching field through a
 * separate static method. The calls are independent of one another and can run in any order.
 */
package com.zaldarix.android.tasks.tagging;

import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents;
import com.zaldarix.android.tasks.tagging.controllers.TagUserForTaskPresenter;
import com.zaldarix.android.tasks.tagging.mappers.TagUserShiftsViewMapper;

/**
 *
 * @see TagUserForTaskDialog
 */
public final class TagUserForTaskDialog_MembersInjector {
  /**
   * Stores the argument as given, null included, and replaces any presenter set earlier.
   */
  public static void injectPresenter(TagUserForTaskDialog instance,
      TagUserForTaskPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTagUserShiftsViewMapper(TagUserForTaskDialog instance,
      TagUserShiftsViewMapper tagUserShiftsViewMapper) {
    instance.tagUserShiftsViewMapper = tagUserShiftsViewMapper;
  }

  public static void injectAnalytics(TagUserForTaskDialog instance, ITaskAnalyticsEvents analytics) {
    instance.analytics = analytics;
  }
}

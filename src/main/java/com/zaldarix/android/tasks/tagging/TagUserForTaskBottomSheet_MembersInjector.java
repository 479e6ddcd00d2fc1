/*
 * Static setters that put a presenter, a shift view mapper and an analytics sink straight into a
 * TagUserForTaskBottomSheet's fields. Each call sets one field independently, so their order does
 * not matter.
 */
package com.zaldarix.android.tasks.tagging;

import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents;
import com.zaldarix.android.tasks.tagging.controllers.TagUserForTaskPresenter;
import com.zaldarix.android.tasks.tagging.mappers.TagUserShiftsViewMapper;

/**
 *
 * @see TagUserForTaskBottomSheet
 */
public final class TagUserForTaskBottomSheet_MembersInjector {
  /**
   * The assignment needs the presenter field to be reachable from this package, and a null is
   * stored without complaint.
   */
  public static void injectPresenter(TagUserForTaskBottomSheet instance,
      TagUserForTaskPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTagUserShiftsViewMapper(TagUserForTaskBottomSheet instance,
      TagUserShiftsViewMapper tagUserShiftsViewMapper) {
    instance.tagUserShiftsViewMapper = tagUserShiftsViewMapper;
  }

  public static void injectAnalytics(TagUserForTaskBottomSheet instance,
      ITaskAnalyticsEvents analytics) {
    instance.analytics = analytics;
  }
}

/*
 * Static setters that fill a TaskDetailsFragment's presenters, session, unit mapper and two
 * analytics helpers. Each setter writes exactly one field with a plain assignment, so they can run
 * in any order and a repeated call simply replaces the value.
 */
package com.zaldarix.android.tasks.taskdetails;

import com.zaldarix.android.tasks.analytics.LogClickedTagEmployeesAnalytics;
import com.zaldarix.android.tasks.analytics.LogViewedActionTaskModalAnalytics;
import com.zaldarix.android.tasks.session.ITaskSession;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsMainPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsRenderPresenter;
import com.zaldarix.android.tasks.tasklist.TaskTypeUnitViewMapper;

/**
 *
 * @see TaskDetailsFragment
 */
public final class TaskDetailsFragment_MembersInjector {
  /**
   * The main presenter has its own field, separate from the render presenter set by
   * injectRenderPresenter.
   */
  public static void injectPresenter(TaskDetailsFragment instance,
      TaskDetailsMainPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The fragment's session field must be reachable from this package for this assignment to
   * compile.
   */
  public static void injectSession(TaskDetailsFragment instance, ITaskSession session) {
    instance.session = session;
  }

  public static void injectRenderPresenter(TaskDetailsFragment instance,
      TaskDetailsRenderPresenter renderPresenter) {
    instance.renderPresenter = renderPresenter;
  }

  /**
   * Stores the helper as given, null included.
   */
  public static void injectLogViewedActionTaskModalAnalytics(TaskDetailsFragment instance,
      LogViewedActionTaskModalAnalytics logViewedActionTaskModalAnalytics) {
    instance.logViewedActionTaskModalAnalytics = logViewedActionTaskModalAnalytics;
  }

  public static void injectTaskTypeUnitViewMapper(TaskDetailsFragment instance,
      TaskTypeUnitViewMapper taskTypeUnitViewMapper) {
    instance.taskTypeUnitViewMapper = taskTypeUnitViewMapper;
  }

  /**
   * Like the other setters here, this makes no null check and keeps no reference of its own.
   */
  public static void injectLogClickedTagEmployeesAnalytics(TaskDetailsFragment instance,
      LogClickedTagEmployeesAnalytics logClickedTagEmployeesAnalytics) {
    instance.logClickedTagEmployeesAnalytics = logClickedTagEmployeesAnalytics;
  }
}

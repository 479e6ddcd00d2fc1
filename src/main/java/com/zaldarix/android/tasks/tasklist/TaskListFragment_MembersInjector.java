/*
 * Provides static setters that fill each TaskListFragment dependency: two presenters, a task
 * session, an analytics events sink, a string mapper for assignments, three click and view
 * analytics loggers and a taggability check. No setter reads another field, so they can run in any
 * order. Each field stays at its default until its own setter runs. Each setter stores the
 * reference exactly as passed, with no null check, and a repeated call overwrites the previous
 * value.
 */
package com.zaldarix.android.tasks.tasklist;

import com.zaldarix.android.tasks.analytics.ITaskAnalyticsEvents;
import com.zaldarix.android.tasks.analytics.LogClickedActionTaskAnalytics;
import com.zaldarix.android.tasks.analytics.LogClickedTagEmployeesAnalytics;
import com.zaldarix.android.tasks.analytics.LogViewedActionTaskModalAnalytics;
import com.zaldarix.android.tasks.domain.tasklist.IsTaskTaggable;
import com.zaldarix.android.tasks.session.ITaskSession;
import com.zaldarix.android.tasks.tasklist.mvp.TaskListMainPresenter;
import com.zaldarix.android.tasks.tasklist.mvp.TaskListRenderPresenter;

public final class TaskListFragment_MembersInjector {
  public static void injectPresenter(TaskListFragment instance, TaskListMainPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The fragment holds two presenters at once: the render presenter goes into its own field, apart
   * from the main presenter.
   */
  public static void injectRenderPresenter(TaskListFragment instance,
      TaskListRenderPresenter renderPresenter) {
    instance.renderPresenter = renderPresenter;
  }

  public static void injectSession(TaskListFragment instance, ITaskSession session) {
    instance.session = session;
  }

  public static void injectAnalytics(TaskListFragment instance, ITaskAnalyticsEvents analytics) {
    instance.analytics = analytics;
  }

  public static void injectTaskListLdrAssignmentsStringViewMapper(TaskListFragment instance,
      TaskListLdrAssignmentsStringViewMapper taskListLdrAssignmentsStringViewMapper) {
    instance.taskListLdrAssignmentsStringViewMapper = taskListLdrAssignmentsStringViewMapper;
  }

  public static void injectLogViewedActionTaskModalAnalytics(TaskListFragment instance,
      LogViewedActionTaskModalAnalytics logViewedActionTaskModalAnalytics) {
    instance.logViewedActionTaskModalAnalytics = logViewedActionTaskModalAnalytics;
  }

  /**
   * The parameter's type is LogClickedActionTaskAnalytics, while its name and the field it fills
   * carry the longer logClickedActionTaskModalAnalytics name.
   */
  public static void injectLogClickedActionTaskModalAnalytics(TaskListFragment instance,
      LogClickedActionTaskAnalytics logClickedActionTaskModalAnalytics) {
    instance.logClickedActionTaskModalAnalytics = logClickedActionTaskModalAnalytics;
  }

  /**
   * The check is only stored here; nothing in this setter calls it.
   */
  public static void injectIsTaskTaggable(TaskListFragment instance, IsTaskTaggable isTaskTaggable) {
    instance.isTaskTaggable = isTaskTaggable;
  }

  public static void injectLogClickedTagEmployeesAnalytics(TaskListFragment instance,
      LogClickedTagEmployeesAnalytics logClickedTagEmployeesAnalytics) {
    instance.logClickedTagEmployeesAnalytics = logClickedTagEmployeesAnalytics;
  }
}

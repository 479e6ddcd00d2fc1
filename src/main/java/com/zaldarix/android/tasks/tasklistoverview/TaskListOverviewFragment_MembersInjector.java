/*
 * Provides static setters that assign TaskListOverviewFragment's presenter, login cache, task
 * session and item-list view mapper. The setters touch separate fields, so they can be called in
 * any order. Each stores its argument unchecked, so a null is kept and a second call replaces the
 * first.
 */
package com.zaldarix.android.tasks.tasklistoverview;

import com.zaldarix.android.tasks.session.ITaskLoginCache;
import com.zaldarix.android.tasks.session.ITaskSession;
import com.zaldarix.android.tasks.tasklistoverview.mvp.TaskListOverviewPresenter;

public final class TaskListOverviewFragment_MembersInjector {
  public static void injectPresenter(TaskListOverviewFragment instance,
      TaskListOverviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoginCache(TaskListOverviewFragment instance, ITaskLoginCache loginCache) {
    instance.loginCache = loginCache;
  }

  public static void injectSession(TaskListOverviewFragment instance, ITaskSession session) {
    instance.session = session;
  }

  public static void injectTaskListItemsViewMapper(TaskListOverviewFragment instance,
      TaskListItemsViewMapper taskListItemsViewMapper) {
    instance.taskListItemsViewMapper = taskListItemsViewMapper;
  }
}

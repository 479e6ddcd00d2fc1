/*
 * Provides static setters that assign a TaskListItemView's presenter and task session fields. Each
 * does a bare assignment, so null is kept as given.
 */
package com.zaldarix.android.tasks.tasklistoverview;

import com.zaldarix.android.tasks.session.ITaskSession;
import com.zaldarix.android.tasks.tasklistoverview.mvp.TaskListItemPresenter;

public final class TaskListItemView_MembersInjector {
  public static void injectPresenter(TaskListItemView instance, TaskListItemPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(TaskListItemView instance, ITaskSession session) {
    instance.session = session;
  }
}

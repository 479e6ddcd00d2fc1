/*
 * Static setters that write a presenter, a task list cache and a session straight into the
 * matching fields of an existing TasksMainActivity, letting Dagger fill the activity after it has
 * been created.
 */
package com.zaldarix.android.tasks;

import com.zaldarix.android.tasks.domain.tasklist.ITaskListCache;
import com.zaldarix.android.tasks.session.ITaskSession;

public final class TasksMainActivity_MembersInjector {
  public static void injectPresenter(TasksMainActivity instance, TasksMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTaskListCache(TasksMainActivity instance,
      ITaskListCache taskListCache) {
    instance.taskListCache = taskListCache;
  }

  public static void injectSession(TasksMainActivity instance, ITaskSession session) {
    instance.session = session;
  }
}

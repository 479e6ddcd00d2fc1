/*
 * Static setters that write a presenter and a task type label mapper straight into a
 * TaskDetailsActionButton. Neither setter depends on the other having run.
 */
package com.zaldarix.android.tasks.taskdetails;

import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsActionButtonPresenter;
import com.zaldarix.android.tasks.tasklist.TaskTypeLabelViewMapper;

/**
 *
 * @see TaskDetailsActionButton
 */
public final class TaskDetailsActionButton_MembersInjector {
  public static void injectPresenter(TaskDetailsActionButton instance,
      TaskDetailsActionButtonPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A null mapper is stored without complaint.
   */
  public static void injectTaskTypeLabelViewMapper(TaskDetailsActionButton instance,
      TaskTypeLabelViewMapper taskTypeLabelViewMapper) {
    instance.taskTypeLabelViewMapper = taskTypeLabelViewMapper;
  }
}

package com.zaldarix.android.seventasks;

import com.zaldarix.android.tasks.taskdetails.TaskActivityEntryView_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskActivityView_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDescriptionView_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsActionButton_GeneratedInjector;
import com.zaldarix.android.tasks.tasklist.TaskItemInputBox_GeneratedInjector;
import com.zaldarix.android.tasks.tasklistoverview.TaskListItemView_GeneratedInjector;
import com.zaldarix.android.tasks.timer.InactivityTimerView_GeneratedInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Custom views that receive injection; each needs its injector listed here to be injected.
 */
public abstract class SevenApplication_HiltComponents$ViewC implements TaskActivityEntryView_GeneratedInjector,
    TaskActivityView_GeneratedInjector,
    TaskDescriptionView_GeneratedInjector,
    TaskDetailsActionButton_GeneratedInjector,
    TaskItemInputBox_GeneratedInjector,
    TaskListItemView_GeneratedInjector,
    InactivityTimerView_GeneratedInjector,
    ViewComponent,
    GeneratedComponent {
}

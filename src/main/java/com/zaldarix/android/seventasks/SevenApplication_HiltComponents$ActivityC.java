package com.zaldarix.android.seventasks;

import com.zaldarix.android.seventasks.login.SevenTasksLinkAccountActivity_GeneratedInjector;
import com.zaldarix.android.seventasks.main.TasksAuthActivity_GeneratedInjector;
import com.zaldarix.android.tasks.TasksMainActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component implements one injector per injected activity; a new injected activity
 * needs its injector listed here.
 */
public abstract class SevenApplication_HiltComponents$ActivityC implements SevenTasksLinkAccountActivity_GeneratedInjector,
    TasksAuthActivity_GeneratedInjector,
    TasksMainActivity_GeneratedInjector,
    ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
}

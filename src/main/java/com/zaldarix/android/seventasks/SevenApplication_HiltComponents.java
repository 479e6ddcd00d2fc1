/*
 * Declares the Hilt component hierarchy as abstract nested classes that only list interfaces, from
 * which the implementations are built. SingletonC exposes the builder for ActivityRetainedC.
 * ActivityRetainedC builds ActivityC, ActivityC builds FragmentC and ViewC, and FragmentC builds
 * ViewWithFragmentC. Each GeneratedInjector interface adds the inject method that the matching
 * Hilt_ base class calls after casting its component, for example injectTasksAuthActivity in
 * Hilt_TasksAuthActivity. A class left out of its component's list therefore fails that cast at
 * injection time.
 */
package com.zaldarix.android.seventasks;

import com.zaldarix.android.seventasks.login.LoginFragment_GeneratedInjector;
import com.zaldarix.android.seventasks.login.SevenTasksLinkAccountActivity_GeneratedInjector;
import com.zaldarix.android.seventasks.main.TasksAuthActivity_GeneratedInjector;
import com.zaldarix.android.seventasks.pickers.CompanyPickerFragment_GeneratedInjector;
import com.zaldarix.android.seventasks.pickers.LocationPickerFragment_GeneratedInjector;
import com.zaldarix.android.seventasks.punchpad.PunchPadFragment_GeneratedInjector;
import com.zaldarix.android.tasks.ImageViewFragment_GeneratedInjector;
import com.zaldarix.android.tasks.TasksMainActivity_GeneratedInjector;
import com.zaldarix.android.tasks.more.LocationSwitcherFragment_GeneratedInjector;
import com.zaldarix.android.tasks.more.MorePageFragment_GeneratedInjector;
import com.zaldarix.android.tasks.tagging.TagUserForTaskBottomSheet_GeneratedInjector;
import com.zaldarix.android.tasks.tagging.TagUserForTaskDialog_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskActivityEntryView_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskActivityView_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDescriptionView_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsActionButton_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsFragment_GeneratedInjector;
import com.zaldarix.android.tasks.tasklist.TaskItemInputBox_GeneratedInjector;
import com.zaldarix.android.tasks.tasklist.TaskListFragment_GeneratedInjector;
import com.zaldarix.android.tasks.tasklistoverview.TaskListItemView_GeneratedInjector;
import com.zaldarix.android.tasks.tasklistoverview.TaskListOverviewFragment_GeneratedInjector;
import com.zaldarix.android.tasks.timer.InactivityTimerView_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds the Hilt component classes of SevenApplication, one nested class per component.
 */
public final class SevenApplication_HiltComponents {
  /**
   * The constructor is private and empty, so this class cannot be instantiated from outside and
   * only groups the components.
   */
  private SevenApplication_HiltComponents() {
  }

/**
 * Root component; SevenApplication_GeneratedInjector lets Hilt_SevenApplication inject the
 * application in onCreate.
 */
public abstract static class SingletonC implements SevenApplication_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}

/**
 * Gives access to building activity components and the retained lifecycle.
 */
public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
}

/**
 * The activity component implements one injector per injected activity; a new injected activity
 * needs its injector listed here.
 */
public abstract static class ActivityC implements SevenTasksLinkAccountActivity_GeneratedInjector,
    TasksAuthActivity_GeneratedInjector,
    TasksMainActivity_GeneratedInjector,
    ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
}

/**
 * Each fragment or dialog that receives injection needs its injector here, including the two
 * tagging dialogs; FragmentEntryPoint supplies the default view model factories.
 */
public abstract static class FragmentC implements LoginFragment_GeneratedInjector,
    CompanyPickerFragment_GeneratedInjector,
    LocationPickerFragment_GeneratedInjector,
    PunchPadFragment_GeneratedInjector,
    ImageViewFragment_GeneratedInjector,
    LocationSwitcherFragment_GeneratedInjector,
    MorePageFragment_GeneratedInjector,
    TagUserForTaskBottomSheet_GeneratedInjector,
    TagUserForTaskDialog_GeneratedInjector,
    TaskDetailsFragment_GeneratedInjector,
    TaskListFragment_GeneratedInjector,
    TaskListOverviewFragment_GeneratedInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}

/**
 * Exposes the view model factories used by HiltViewModelFactory.
 */
public abstract static class ViewModelC implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}

/**
 * Custom views that receive injection; each needs its injector listed here to be injected.
 */
public abstract static class ViewC implements TaskActivityEntryView_GeneratedInjector,
    TaskActivityView_GeneratedInjector,
    TaskDescriptionView_GeneratedInjector,
    TaskDetailsActionButton_GeneratedInjector,
    TaskItemInputBox_GeneratedInjector,
    TaskListItemView_GeneratedInjector,
    InactivityTimerView_GeneratedInjector,
    ViewComponent,
    GeneratedComponent {
}

/**
 * Component for views created with a fragment.
 */
public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
    GeneratedComponent {
}
}

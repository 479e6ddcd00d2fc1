package com.zaldarix.android.seventasks;

import com.zaldarix.android.seventasks.login.LoginFragment_GeneratedInjector;
import com.zaldarix.android.seventasks.pickers.CompanyPickerFragment_GeneratedInjector;
import com.zaldarix.android.seventasks.pickers.LocationPickerFragment_GeneratedInjector;
import com.zaldarix.android.seventasks.punchpad.PunchPadFragment_GeneratedInjector;
import com.zaldarix.android.tasks.ImageViewFragment_GeneratedInjector;
import com.zaldarix.android.tasks.more.LocationSwitcherFragment_GeneratedInjector;
import com.zaldarix.android.tasks.more.MorePageFragment_GeneratedInjector;
import com.zaldarix.android.tasks.tagging.TagUserForTaskBottomSheet_GeneratedInjector;
import com.zaldarix.android.tasks.tagging.TagUserForTaskDialog_GeneratedInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsFragment_GeneratedInjector;
import com.zaldarix.android.tasks.tasklist.TaskListFragment_GeneratedInjector;
import com.zaldarix.android.tasks.tasklistoverview.TaskListOverviewFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Each fragment or dialog that receives injection needs its injector here, including the two
 * tagging dialogs; FragmentEntryPoint supplies the default view model factories.
 */
public abstract class SevenApplication_HiltComponents$FragmentC implements LoginFragment_GeneratedInjector,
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

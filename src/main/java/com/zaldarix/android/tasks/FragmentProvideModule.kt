/*
 * Provider methods that expose the current fragment under each screen's view interface by casting
 * it, so classes depending on those interfaces receive the fragment itself. Each cast is checked
 * only when it runs: a fragment lacking the requested interface throws ClassCastException when
 * that binding is resolved. A single fragment can satisfy several bindings, such as both the main
 * and render views of one screen.
 */
package com.zaldarix.android.tasks

import androidx.fragment.app.Fragment

import com.zaldarix.android.tasks.more.mvp.IMorePageView
import com.zaldarix.android.tasks.tagging.ITagUserForTaskView
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsMainView
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsRenderView
import com.zaldarix.android.tasks.tasklist.mvp.ITaskListMainView
import com.zaldarix.android.tasks.tasklist.mvp.ITaskListRenderView
import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListOverviewView

import dagger.Provides

object FragmentProvideModule {
    @Provides
    fun provideMorePageView(view: Fragment) =
        view as IMorePageView

    @Provides
    fun provideTaskDetailsMainView(view: Fragment) =
        view as ITaskDetailsMainView

    @Provides
    fun provideTaskDetailsRenderView(view: Fragment) =
        view as ITaskDetailsRenderView

    @Provides
    fun provideTaskListMainView(view: Fragment) =
        view as ITaskListMainView

    @Provides
    fun provideTaskListRenderView(view: Fragment) =
        view as ITaskListRenderView

    @Provides
    fun provideTaskListOverviewView(view: Fragment) =
        view as ITaskListOverviewView

    @Provides
    fun provideTagUserForTaskView(view: Fragment) =
        view as ITagUserForTaskView
}

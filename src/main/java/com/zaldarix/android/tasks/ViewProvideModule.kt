/*
 * Hands a View to callers typed as one of seven task view interfaces by a plain `as` cast, with no
 * wrapping or lookup. The passed view must already implement the requested interface, or the cast
 * throws ClassCastException at the call.
 */
package com.zaldarix.android.tasks

import android.view.View
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityEntryView
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityView
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDescriptionView
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsActionButtonView
import com.zaldarix.android.tasks.tasklist.mvp.ITaskItemInputBoxView
import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListItemView
import com.zaldarix.android.tasks.timer.mvp.IInactivityTimerView

object ViewProvideModule {
  fun provideTaskItemInputBox(view: View) = view as ITaskItemInputBoxView

  fun provideTaskActivityView(view: View) = view as ITaskActivityView

  fun provideTaskActivityEntryView(view: View) = view as ITaskActivityEntryView

  fun provideTaskDescriptionView(view: View) = view as ITaskDescriptionView

  fun provideTaskDetailsActionButton(view: View) = view as ITaskDetailsActionButtonView

  fun provideTaskListItemView(view: View) = view as ITaskListItemView

  fun provideInactivityTimerView(view: View) = view as IInactivityTimerView
}

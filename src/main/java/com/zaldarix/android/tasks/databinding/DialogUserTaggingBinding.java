/*
 * Data binding base for the user tagging dialog layout: it exposes the close button, empty state,
 * loading overlay, shift list and title views as fields and declares setters for three bound
 * values. The inflate methods read R.layout.dialog_user_tagging and return the subclass instance
 * the binding library creates for it. The setters store values that are applied to the views on
 * the next rebind.
 */
package com.zaldarix.android.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarix.android.design.SmallEmptyState;
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay;
import com.zaldarix.android.tasks.R;

public abstract class DialogUserTaggingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogTaggedUsersCloseButton;

  @NonNull
  public final SmallEmptyState dialogTaggedUsersEmptyState;

  @NonNull
  public final LoadingOverlay dialogTaggedUsersLoading;

  @NonNull
  public final RecyclerView dialogTaggedUsersShiftList;

  @NonNull
  public final TextView dialogTaggedUsersTitle;

  /**
   * Last value given to setIsEmptyStateVisible. The implementation maps true to VISIBLE and false
   * to GONE on the empty state view.
   */
  protected boolean mIsEmptyStateVisible;

  /**
   * Same mapping as above, applied to the loading overlay.
   */
  protected boolean mIsLoading;

  /**
   * Text for the title view, possibly null.
   */
  protected String mTitle;

  protected DialogUserTaggingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogTaggedUsersCloseButton, SmallEmptyState dialogTaggedUsersEmptyState,
      LoadingOverlay dialogTaggedUsersLoading, RecyclerView dialogTaggedUsersShiftList,
      TextView dialogTaggedUsersTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTaggedUsersCloseButton = dialogTaggedUsersCloseButton;
    this.dialogTaggedUsersEmptyState = dialogTaggedUsersEmptyState;
    this.dialogTaggedUsersLoading = dialogTaggedUsersLoading;
    this.dialogTaggedUsersShiftList = dialogTaggedUsersShiftList;
    this.dialogTaggedUsersTitle = dialogTaggedUsersTitle;
  }

  public abstract void setIsEmptyStateVisible(boolean isEmptyStateVisible);

  public abstract void setTitle(@Nullable String title);

  public abstract void setIsLoading(boolean isLoading);

  @NonNull
  public static DialogUserTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<DialogUserTaggingBinding>inflateInternal(inflater, R.layout.dialog_user_tagging, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserTaggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<DialogUserTaggingBinding>inflateInternal(inflater, R.layout.dialog_user_tagging, null, false, component);
  }
}

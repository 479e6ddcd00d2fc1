/*
 * Data binding base for the R.layout.list_item_tag_user_unassigned row layout, exposing its radio
 * button and a checked-state variable.
 */
package com.zaldarix.android.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarix.android.tasks.R;

public abstract class ListItemTagUserUnassignedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton listItemTagUserUnassignedRadioButton;

  protected Boolean mIsChecked;

  protected ListItemTagUserUnassignedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView listItemTagUserUnassignedName,
      ImageView listItemTagUserUnassignedImage,
      AppCompatRadioButton listItemTagUserUnassignedRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The name and image views are accepted, but only the radio button is kept as a field.
    this.listItemTagUserUnassignedRadioButton = listItemTagUserUnassignedRadioButton;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @NonNull
  public static ListItemTagUserUnassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTagUserUnassignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is returned unattached and root only provides layout
    // parameters.
    return ViewDataBinding.<ListItemTagUserUnassignedBinding>inflateInternal(inflater, R.layout.list_item_tag_user_unassigned, root, attachToRoot, component);
  }
}

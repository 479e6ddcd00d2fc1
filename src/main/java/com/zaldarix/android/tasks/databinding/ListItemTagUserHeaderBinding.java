/*
 * Data binding base for a header row in the tagging list whose only view is the root. It holds a
 * label string that the implementation writes into that view. Inflation uses
 * R.layout.list_item_tag_user_header.
 */
package com.zaldarix.android.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarix.android.tasks.R;

public abstract class ListItemTagUserHeaderBinding extends ViewDataBinding {
  /**
   * Last label passed to setLabel, possibly null, applied on the next rebind.
   */
  protected String mLabel;

  protected ListItemTagUserHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static ListItemTagUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTagUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ListItemTagUserHeaderBinding>inflateInternal(inflater, R.layout.list_item_tag_user_header, root, attachToRoot, component);
  }
}

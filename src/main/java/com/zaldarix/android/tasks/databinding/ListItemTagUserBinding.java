/*
 * Data binding base for one user row in the tagging list, exposing the image, name, radio button
 * and shift views and a single TagUserItemViewModel variable. Inflation reads
 * R.layout.list_item_tag_user and returns the implementation the binding library registers for
 * that layout.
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
import com.zaldarix.android.tasks.tagging.viewmodels.TagUserItemViewModel;

public abstract class ListItemTagUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView listItemTagUserImage;

  @NonNull
  public final TextView listItemTagUserName;

  @NonNull
  public final AppCompatRadioButton listItemTagUserRadioButton;

  @NonNull
  public final TextView listItemTagUserShift;

  /**
   * View model whose values the implementation copies into the four views on rebind. It may be
   * null.
   */
  protected TagUserItemViewModel mViewModel;

  protected ListItemTagUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView listItemTagUserImage, TextView listItemTagUserName,
      AppCompatRadioButton listItemTagUserRadioButton, TextView listItemTagUserShift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemTagUserImage = listItemTagUserImage;
    this.listItemTagUserName = listItemTagUserName;
    this.listItemTagUserRadioButton = listItemTagUserRadioButton;
    this.listItemTagUserShift = listItemTagUserShift;
  }

  /**
   * Setting it schedules a rebind rather than updating the views at once.
   */
  public abstract void setViewModel(@Nullable TagUserItemViewModel viewModel);

  @NonNull
  public static ListItemTagUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTagUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false when the parent adds the view itself; root then only provides layout
    // parameters.
    return ViewDataBinding.<ListItemTagUserBinding>inflateInternal(inflater, R.layout.list_item_tag_user, root, attachToRoot, component);
  }
}

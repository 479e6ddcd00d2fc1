package com.zaldarix.android.tasks;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarix.android.tasks.databinding.DialogUserTaggingBindingImpl;
import com.zaldarix.android.tasks.databinding.ListItemTagUserBindingImpl;
import com.zaldarix.android.tasks.databinding.ListItemTagUserHeaderBindingImpl;
import com.zaldarix.android.tasks.databinding.ListItemTagUserUnassignedBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a missing key. That 0 must mean
   * a layout from elsewhere.
   */
  private static final int LAYOUT_DIALOGUSERTAGGING = 1;

  private static final int LAYOUT_LISTITEMTAGUSER = 2;

  private static final int LAYOUT_LISTITEMTAGUSERHEADER = 3;

  private static final int LAYOUT_LISTITEMTAGUSERUNASSIGNED = 4;

  /**
   * Sized for exactly the four layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_tagging, LAYOUT_DIALOGUSERTAGGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag_user, LAYOUT_LISTITEMTAGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag_user_header, LAYOUT_LISTITEMTAGUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag_user_unassigned, LAYOUT_LISTITEMTAGUSERUNASSIGNED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not listed maps to 0, skips the block and returns null, so a dependency mapper
    // can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from. Without it, no binding
      // class can be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGUSERTAGGING: {
          // Only the "_0" variant exists for each layout. Any other tag throws rather than binding
          // a mismatched class.
          if ("layout/dialog_user_tagging_0".equals(tag)) {
            return new DialogUserTaggingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_tagging is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTAGUSER: {
          if ("layout/list_item_tag_user_0".equals(tag)) {
            return new ListItemTagUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_tag_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTAGUSERHEADER: {
          if ("layout/list_item_tag_user_header_0".equals(tag)) {
            return new ListItemTagUserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_tag_user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTAGUSERUNASSIGNED: {
          if ("layout/list_item_tag_user_unassigned_0".equals(tag)) {
            return new ListItemTagUserUnassignedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_tag_user_unassigned is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null without a lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // None of these layouts binds several root views. For a known layout, this only enforces the
    // tag and then always returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts from the base adapters and design modules are resolved through these mappers, not
    // this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldarix.android.design.DataBinderMapperImpl());
    return result;
  }
}

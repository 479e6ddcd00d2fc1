/*
 * Maps layout resources and root-view tags to binding classes for four layouts, and maps binding
 * property ids back to names, for the androidx data binding library. A static block fills three
 * lookup tables once: layout resource id to a local constant from 1 to 4, tag string to layout
 * resource id, and BR id to property name. getDataBinder turns the resource id into a local
 * constant and checks the root view's tag against the one expected tag before building the
 * binding. collectDependencies returns two further mappers for layouts outside these four.
 */
package com.zaldarix.android.tasks;

import android.util.SparseArray;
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
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGUSERTAGGING = 1;

  private static final int LAYOUT_LISTITEMTAGUSER = 2;

  private static final int LAYOUT_LISTITEMTAGUSERHEADER = 3;

  private static final int LAYOUT_LISTITEMTAGUSERUNASSIGNED = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, and 0 is never one of the constants 1 to 4, so
   * getDataBinder treats 0 as not one of these layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  /**
   * Lets getLayoutId turn a view's tag back into its layout resource id.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(4);

  /**
   * Read by convertBrIdToString, with keys taken from BR.
   */
  private static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_tagging, LAYOUT_DIALOGUSERTAGGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag_user, LAYOUT_LISTITEMTAGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag_user_header, LAYOUT_LISTITEMTAGUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tag_user_unassigned, LAYOUT_LISTITEMTAGUSERUNASSIGNED);
    LAYOUT_ID_BY_TAG.put("layout/dialog_user_tagging_0", R.layout.dialog_user_tagging);
    LAYOUT_ID_BY_TAG.put("layout/list_item_tag_user_0", R.layout.list_item_tag_user);
    LAYOUT_ID_BY_TAG.put("layout/list_item_tag_user_header_0", R.layout.list_item_tag_user_header);
    LAYOUT_ID_BY_TAG.put("layout/list_item_tag_user_unassigned_0", R.layout.list_item_tag_user_unassigned);
    BR_ID_NAMES.put(BR.isChecked, "isChecked");
    BR_ID_NAMES.put(BR.isEmptyStateVisible, "isEmptyStateVisible");
    BR_ID_NAMES.put(BR.isLoading, "isLoading");
    BR_ID_NAMES.put(BR.label, "label");
    BR_ID_NAMES.put(BR.title, "title");
    BR_ID_NAMES.put(BR.viewModel, "viewModel");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId outside the four gives 0, so the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout file the view was inflated from. Without it the binding class
      // cannot be confirmed, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGUSERTAGGING: {
          // Only the exact "_0" tag is accepted. A known layout with any other tag throws
          // IllegalArgumentException, unlike an unknown layout, which returns null.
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
    // Reached only when layoutId is not one of the four layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    // For the four known layouts this overload only checks that the first view has a tag, throwing
    // if it has none. Otherwise it still returns null, so none of them gets a binding here.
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
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LAYOUT_ID_BY_TAG.get(tag);
    // For example, "layout/list_item_tag_user_0" gives R.layout.list_item_tag_user, and any tag
    // not in the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 4 returns "label", and an id not in BR returns null from SparseArray.get.
    return BR_ID_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldarix.android.design.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Maps layout resource ids and root-view tags to the ViewDataBinding classes of four layouts for
 * the androidx data-binding runtime. A resource id is first turned into a local code from 1 to 4
 * through INTERNAL_LAYOUT_ID_LOOKUP; the chosen branch then checks the root view's tag before
 * constructing the binding. getLayoutId goes the other way, from a tag string back to a resource
 * id, and collectDependencies hands the runtime one further mapper from the base-adapters library.
 */
package com.zaldarix.android.design;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarix.android.design.databinding.ComponentQuestionnaireHorizontalQuestionBindingImpl;
import com.zaldarix.android.design.databinding.ComponentQuestionnaireVerticalQuestionBindingImpl;
import com.zaldarix.android.design.databinding.DialogQuestionnaireBindingImpl;
import com.zaldarix.android.design.databinding.LayoutSegmentedControlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of these four.
   */
  private static final int LAYOUT_COMPONENTQUESTIONNAIREHORIZONTALQUESTION = 1;

  private static final int LAYOUT_COMPONENTQUESTIONNAIREVERTICALQUESTION = 2;

  private static final int LAYOUT_DIALOGQUESTIONNAIRE = 3;

  private static final int LAYOUT_LAYOUTSEGMENTEDCONTROL = 4;

  /**
   * Resource id to local code; an unknown id yields 0, which both getDataBinder overloads treat as
   * no binding and answer with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  /**
   * Root-view tag string to resource id, read only by getLayoutId; it holds the same four layouts
   * as the lookup above.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(4);

  static {
    // Both tables are filled once when the class loads; a new layout needs an entry in each table,
    // its own code constant and a switch case, or lookups for it return 0 or null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_questionnaire_horizontal_question, LAYOUT_COMPONENTQUESTIONNAIREHORIZONTALQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_questionnaire_vertical_question, LAYOUT_COMPONENTQUESTIONNAIREVERTICALQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_questionnaire, LAYOUT_DIALOGQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_segmented_control, LAYOUT_LAYOUTSEGMENTEDCONTROL);
    // The _0 suffix is part of the exact string the root view must carry; the branches in
    // getDataBinder compare against these same literals.
    LAYOUT_ID_BY_TAG.put("layout/component_questionnaire_horizontal_question_0", R.layout.component_questionnaire_horizontal_question);
    LAYOUT_ID_BY_TAG.put("layout/component_questionnaire_vertical_question_0", R.layout.component_questionnaire_vertical_question);
    LAYOUT_ID_BY_TAG.put("layout/dialog_questionnaire_0", R.layout.dialog_questionnaire);
    LAYOUT_ID_BY_TAG.put("layout/layout_segmented_control_0", R.layout.layout_segmented_control);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_questionnaire maps to 3, selecting the dialog branch, while a
    // layout absent from the table maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws, rather than returning null as an unknown
      // layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTQUESTIONNAIREHORIZONTALQUESTION: {
          // Only an exact match passes; any other tag for this layout throws
          // IllegalArgumentException carrying the received tag.
          if ("layout/component_questionnaire_horizontal_question_0".equals(tag)) {
            return new ComponentQuestionnaireHorizontalQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_questionnaire_horizontal_question is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTQUESTIONNAIREVERTICALQUESTION: {
          if ("layout/component_questionnaire_vertical_question_0".equals(tag)) {
            return new ComponentQuestionnaireVerticalQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_questionnaire_vertical_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUESTIONNAIRE: {
          if ("layout/dialog_questionnaire_0".equals(tag)) {
            return new DialogQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEGMENTEDCONTROL: {
          if ("layout/layout_segmented_control_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array.
            return new LayoutSegmentedControlBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_segmented_control is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root overload: a null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only layout_segmented_control has a case here; the other three known layouts fall through
      // and return null, being handled by the single-view overload alone.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSEGMENTEDCONTROL: {
          if ("layout/layout_segmented_control_0".equals(tag)) {
            return new LayoutSegmentedControlBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_segmented_control is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LAYOUT_ID_BY_TAG.get(tag);
    // An unknown tag also gives 0, for example a tag lacking the _0 suffix, since the map holds
    // exact strings only.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names of this module are not mapped here, so every id yields null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class has the same simple name as the base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

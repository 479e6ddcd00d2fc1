/*
 * Holds the ids of seven layouts; the first four are the ones DataBinderMapperImpl maps to
 * bindings, while the other three have no entry there.
 */
package com.zaldarix.android.design;

public final class R$layout {
    public static final int component_questionnaire_horizontal_question = 0x7f0c0028;
    public static final int component_questionnaire_vertical_question = 0x7f0c002a;
    public static final int dialog_questionnaire = 0x7f0c003b;
    public static final int layout_segmented_control = 0x7f0c004d;
    public static final int view_loading = 0x7f0c00a6;
    public static final int view_small_empty_state = 0x7f0c00a7;
    public static final int view_two_action_buttons = 0x7f0c00ae;
  }

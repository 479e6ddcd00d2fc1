/*
 * Holds the integer ids of twelve views as static final constants. Being compile-time constants,
 * they are inlined into any class that reads them, so a class built against one set of values
 * keeps those values.
 */
package com.zaldarix.android.design;

public final class R$id {
    public static final int dialog_card = 0x7f0900c7;
    public static final int empty_state_image = 0x7f0900e8;
    public static final int empty_state_message = 0x7f0900e9;
    public static final int language_picker = 0x7f09013a;
    public static final int loading_message = 0x7f090161;
    public static final int primary_action_button = 0x7f090207;
    public static final int question_text = 0x7f090224;
    public static final int questions_container = 0x7f090225;
    public static final int responses_container = 0x7f09022a;
    public static final int scroll_view = 0x7f09023d;
    public static final int secondary_action_button = 0x7f090249;
    public static final int touch_overlay = 0x7f090316;
  }

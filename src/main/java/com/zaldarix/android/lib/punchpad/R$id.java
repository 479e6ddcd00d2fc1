/*
 * View IDs for the punch pad's digit buttons, confirm button and its text, delete button and
 * display.
 */
package com.zaldarix.android.lib.punchpad;

public final class R$id {
  /**
   * The IDs for digit buttons 0 through 9 are consecutive values. For example, button 7 is
   * 2131296779 + 7 = 2131296786.
   */
  public static final int punch_pad_button_0 = 2131296779;

  public static final int punch_pad_button_1 = 2131296780;

  public static final int punch_pad_button_2 = 2131296781;

  public static final int punch_pad_button_3 = 2131296782;

  public static final int punch_pad_button_4 = 2131296783;

  public static final int punch_pad_button_5 = 2131296784;

  public static final int punch_pad_button_6 = 2131296785;

  public static final int punch_pad_button_7 = 2131296786;

  public static final int punch_pad_button_8 = 2131296787;

  public static final int punch_pad_button_9 = 2131296788;

  public static final int punch_pad_button_confirm = 2131296789;

  public static final int punch_pad_button_confirm_text = 2131296790;

  public static final int punch_pad_button_delete = 2131296791;

  public static final int punch_pad_display = 2131296793;
}

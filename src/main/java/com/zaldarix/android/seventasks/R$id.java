/*
 * View IDs for the app's login, picker and punch pad screens and list rows, including the punch
 * pad's location name and switch-app button.
 */
package com.zaldarix.android.seventasks;

public final class R$id {
  public static final int item_name = 2131296565;

  public static final int login_layout = 2131296626;

  public static final int login_loading = 2131296628;

  public static final int picker_desc = 2131296763;

  public static final int picker_heading = 2131296764;

  public static final int picker_loading = 2131296766;

  public static final int picker_toolbar = 2131296768;

  public static final int punch_pad = 2131296778;

  public static final int punch_pad_location_name = 2131296799;

  public static final int punch_pad_switch_app_button = 2131296801;

  public static final int row_items = 2131296818;
}

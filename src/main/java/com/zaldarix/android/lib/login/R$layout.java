/*
 * Layout resource IDs for the login module's account linking, password reset and forgot-password
 * dialog views.
 */
package com.zaldarix.android.lib.login;

public final class R$layout {
  public static final int activity_password_reset = 2131492895;

  public static final int forgot_password_dialog_view = 2131492926;

  public static final int layout_link_account = 2131492940;
}

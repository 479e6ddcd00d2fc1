/*
 * View IDs for the login module's account-linking form, password reset screen and forgot-password
 * dialog. Each is an int resource ID passed to view lookups such as findViewById.
 */
package com.zaldarix.android.lib.login;

public final class R$id {
  public static final int forgot_password_dialog_text = 2131296518;

  public static final int link_account_button = 2131296581;

  public static final int link_account_description = 2131296583;

  public static final int link_account_email_input = 2131296584;

  public static final int link_account_error_text = 2131296588;

  public static final int link_account_forgot_password = 2131296589;

  public static final int link_account_loading_overlay = 2131296590;

  public static final int link_account_password_input = 2131296592;

  public static final int password_reset_loading = 2131296755;
}

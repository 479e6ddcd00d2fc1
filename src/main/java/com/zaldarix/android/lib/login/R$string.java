/*
 * String resource IDs for the login module's account-linking errors, link descriptions, dialog
 * buttons and password reset messages.
 */
package com.zaldarix.android.lib.login;

public final class R$string {
  public static final int account_linking_failed_invalid_credentials = 2131820573;

  public static final int cancel = 2131820597;

  /**
   * com_error and unknown_error have the same values as the networking module's constants, so both
   * modules point at one shared string resource.
   */
  public static final int com_error = 2131820612;

  public static final int link_account_duplicate_error_message = 2131820677;

  public static final int login_link_account_desc_apple = 2131820690;

  public static final int login_link_account_desc_google = 2131820691;

  public static final int ok = 2131820795;

  public static final int reset_password_dialog_message = 2131820824;

  public static final int reset_password_reset_button = 2131820826;

  public static final int reset_password_success_message = 2131820827;

  public static final int unknown_error = 2131820883;
}

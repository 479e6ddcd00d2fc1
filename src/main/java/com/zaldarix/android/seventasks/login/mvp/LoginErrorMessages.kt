/*
 * Supplies LoginPresenter's error texts from Android string resources. They are resolved once at
 * construction, so a later locale change does not alter them.
 */
package com.zaldarix.android.seventasks.login.mvp

import android.content.Context

import com.zaldarix.android.seventasks.R

class LoginErrorMessages(context: Context) : LoginPresenter.ErrorMessages {
    override val unknownErrorMessage: String =
        context.getString(R.string.unknown_error_occurred)
    override val unableToConnectMessage: String =
        context.getString(R.string.network_connection_error)
    override val failedToParseMessage: String =
        context.getString(R.string.login_parse_error_message)
}

/*
 * Keeps the email and password entered so far and revalidates them on each change to tell the
 * callback whether linking is allowed. It then runs the link through the gateway and acts as the
 * gateway's callback. Results go to the Callback from the last setEmail or setPassword, with the
 * token added on success.
 */
package com.zaldarix.android.lib.login.linkAccount

class LinkAccountUseCase(
    private val linkAccountGateway: ILinkAccountGateway,
    private val validateCredentialsUseCase: ValidateCredentialsUseCase
) : ILinkAccountGateway.Callback {

    interface Callback {
        fun onAccountsLinked(openIdToken: String)
        fun onAccountLinkingEnabled()
        fun onAccountLinkingDisabled()
        fun onFailedToLinkAccounts(throwable: Throwable)
    }

    private var email: String = ""
    private var password: String = ""
    /**
     * Set only by setEmail or setPassword; any result arriving before either call throws, since it
     * is still uninitialized.
     */
    private lateinit var callback: Callback
    private var openIdToken: String = ""

    /**
     * Sends whatever email and password are stored, without validating them again.
     */
    fun linkAccounts(openIdToken: String) {
        this.openIdToken = openIdToken
        linkAccountGateway.linkAccount(openIdToken, email, password, this)
    }

    fun setEmail(email: String, callback: Callback) {
        this.callback = callback
        this.email = email
        validateForm()
    }

    fun setPassword(password: String, callback: Callback) {
        this.callback = callback
        this.password = password
        validateForm()
    }

    private fun validateForm() {
        val isValidForm = validateCredentialsUseCase.validateForm(email, password)

        if (isValidForm) {
            callback.onAccountLinkingEnabled()
        } else {
            callback.onAccountLinkingDisabled()
        }
    }

    override fun onAccountLinkingSuccessful() {
        callback.onAccountsLinked(openIdToken)
    }

    override fun onFailedToLinkAccount(throwable: Throwable) {
        callback.onFailedToLinkAccounts(throwable)
    }
}

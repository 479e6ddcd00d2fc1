/*
 * Runs the login screen: it wires the email and password form and the Google and Apple sign-in
 * buttons to a LoginPresenter, and carries out the view commands that the presenter and
 * LoginPermissionPresenter send back. An email and password attempt goes through login, which
 * authorizes the shared API client and calls LoginApi with this fragment as the callback.
 * onLoginSuccess and onLoginError then hand the outcome back to the presenter. An
 * identity-provider sign-in ends in presenter.authenticatedWithOpenId with a token; it may come
 * back through launchLinkAccount, and that activity's result re-enters the same call.
 * launchFromStart and loginRequestIsRunning decide what presenter.start is told each time the view
 * is created.
 */
package com.zaldarix.android.seventasks.login

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zaldarix.android.api.Authorization
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.ZaldaRixOAuthClient
import com.zaldarix.android.api.login.LoginApi
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.lib.utils.installchecker.AppInstalledChecker
import com.zaldarix.android.lib.utils.onTextChanged
import com.zaldarix.android.lib.utils.startCheckedActivity
import com.zaldarix.android.seventasks.NavGraphDirections
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.cache.LoginCache
import com.zaldarix.android.seventasks.cache.SevenTasksAuthenticationStore
import com.zaldarix.android.seventasks.login.mvp.ILoginPermissionView
import com.zaldarix.android.seventasks.login.mvp.ILoginView
import com.zaldarix.android.seventasks.login.mvp.LoginPermissionPresenter
import com.zaldarix.android.seventasks.login.mvp.LoginPresenter
import com.zaldarix.android.seventasks.utils.hideKeyboard
import com.zaldarix.android.seventasks.utils.requireApplication
import com.zaldarix.android.seventasks.utils.security.AppProtectedValues
import com.zaldarix.android.tasks.session.ITaskSession
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult
import com.willowtreeapps.signinwithapplebutton.view.SignInWithAppleButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the view for both presenters and as the LoginApi callback, so presenter decisions,
 * permission checks and network results all end up in this one class.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), ILoginView, ILoginPermissionView, LoginApi.Callback {

    /**
     * Stays true only for a fresh creation. It becomes false when state is restored, when a
     * request is still running as the view is rebuilt, or after a successful login. onViewCreated
     * passes it to presenter.start.
     */
    private var launchFromStart: Boolean = true
    /**
     * Set just before LoginApi.login and cleared in both callbacks, so a view rebuilt while a
     * request is still running is not treated as a fresh start.
     */
    private var loginRequestIsRunning: Boolean = false
    /**
     * Holds the label of the last identity provider used, read from the Google or Apple string
     * resource. It stays empty for email and password logins and is sent as the
     * "authentication_method" extra when an account is linked.
     */
    private var authMethod: String = ""

    // Injected dependencies
    @Inject lateinit var presenter: LoginPresenter
    @Inject lateinit var loginPermissionPresenter: LoginPermissionPresenter
    @Inject lateinit var accessTokenGateway: IAccessTokenGateway
    @Inject lateinit var loginCache: LoginCache
    @Inject lateinit var apiClient: ZaldaRixApiClient
    @Inject lateinit var taskSession: ITaskSession
    @Inject lateinit var sevenTasksAuthStore: SevenTasksAuthenticationStore
    @Inject lateinit var oAuthClient: ZaldaRixOAuthClient
    @Inject lateinit var protectedValues: AppProtectedValues

    /**
     * Registered as a property initializer so it exists before the fragment is started, which
     * registerForActivityResult requires. Any result other than RESULT_OK, such as a cancelled
     * picker, is ignored.
     */
    private val loginWithGoogleResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val idToken = getGoogleIdToken(activityResult.data)
                authMethod = getString(R.string.google)

                presenter.authenticatedWithOpenId(accessTokenGateway, idToken)
            }
        }

    /**
     * Reads the token back under the same "open_id_token" key that launchLinkAccount put it in,
     * shows the loading overlay, and retries OpenID authentication with it.
     */
    private val linkAccountResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                showLoading()
                val idToken = activityResult.data?.getStringExtra("open_id_token")
                presenter.authenticatedWithOpenId(accessTokenGateway, idToken!!)
            }
        }

    // UI elements
    private val loginButton
        get() = requireView().findViewById<TextView>(R.id.login_button)

    /**
     * Each of these getters looks its view up again on every read through requireView. They can
     * only be used while a view exists; before onCreateView or after onDestroyView, requireView
     * throws.
     */
    private val loginHint
        get() = requireView().findViewById<TextView>(R.id.login_account_hint)

    private val loginWithGoogleButton
        get() =  requireView().findViewById<TextView>(R.id.login_with_google_button)

    private val loginWithAppleButton
        get() =  requireView().findViewById<SignInWithAppleButton>(R.id.login_with_apple_button)

    private val loginEmail
        get() = requireView().findViewById<EditText>(R.id.login_email)

    private val loginPassword
        get() = requireView().findViewById<EditText>(R.id.login_password)

    private val loginOrGroup
        get() = requireView().findViewById<ConstraintLayout>(R.id.login_or_group)

    private val loginForgotPassword
        get() = requireView().findViewById<TextView>(R.id.login_forgot_button)

    private val loginLogo
        get() = requireView().findViewById<ImageView>(R.id.login_logo)

    private val loginSignup
        get() = requireView().findViewById<TextView>(R.id.signup_button)

    private val loginError
        get() = requireView().findViewById<TextView>(R.id.login_error)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the saved instance state is null, we are probably launching for the first time
        if (null != savedInstanceState) {
            launchFromStart = false
        }
    }

    /**
     * The order matters: a pending credential clear is applied before rendering and before
     * presenter.start, so the presenter starts against the already-cleared store.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleCredentialClearing()

        if (loginRequestIsRunning) {
            launchFromStart = false
        }

        renderLoginScreen()

        presenter.start(launchFromStart)
    }

    /**
     * Reads a one-shot "should_clear_credential" flag from this back stack entry's
     * SavedStateHandle. A missing key or a null handle does not equal true, so nothing is cleared.
     * The key is removed after use, so coming back to this screen later does not clear the
     * credentials again.
     */
    private fun handleCredentialClearing() {
        val navController = findNavController()
        val currentBackStackEntry = navController.currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle

        val shouldClearCredentials = savedStateHandle?.get<Boolean>("should_clear_credential") == true
        if (shouldClearCredentials) {
            sevenTasksAuthStore.clearCredentials()
            savedStateHandle?.remove<Boolean>("should_clear_credential")
        }
    }

    /**
     * Runs on every view creation. It restores the hint, attaches the click and text listeners
     * again, re-enables the login button, and always hides the "or" group and the forgot-password
     * link.
     */
    private fun renderLoginScreen() {
        loginHint.visibility = View.VISIBLE
        loginHint.setText(R.string.login_description)

        if ("google" == "clover") {
            loginWithGoogleButton.visibility = View.GONE
            loginWithAppleButton.visibility = View.GONE
            loginSignup.visibility = View.GONE
        } else {
            loginWithGoogleButton.visibility = View.VISIBLE
            loginWithGoogleButton.setOnClickListener {
                loginWithGoogle()
            }
            loginWithAppleButton.visibility = View.VISIBLE
            configureSignInWithApple()
            loginSignup.visibility = View.VISIBLE
            loginSignup.setOnClickListener {
                presenter.signupClicked()
            }
        }

        loginButton.setOnClickListener { _ -> presenter.loginClicked() }
        loginButton.isEnabled = true

        loginEmail.onTextChanged { text -> presenter.emailChanged(text) }
        loginPassword.onTextChanged { text -> presenter.passwordChanged(text) }

        // Password input types may be drawn in a monospace face, so the default typeface is set to
        // keep the password field in the same font as the email field.
        loginPassword.typeface = Typeface.DEFAULT

        loginOrGroup.visibility = View.GONE
        loginForgotPassword.visibility = View.GONE
        loginLogo.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_7tasks_logo_white)
        )
    }

    /**
     * Builds the configuration from protectedValues and attaches it to the button. The library
     * runs its flow through the activity's fragment manager and reports Success, Failure or Cancel
     * to the callback below.
     */
    private fun configureSignInWithApple() {
        val appleAuthenticationClientId = protectedValues.appleAuthenticationClientId
        val APPLE_REDIRECT_URI = protectedValues.appleRedirectUri

        val configuration = SignInWithAppleConfiguration(
            clientId = appleAuthenticationClientId,
            redirectUri = APPLE_REDIRECT_URI,
            scope = "email"
        )

        val supportFragmentManager: FragmentManager = requireActivity().supportFragmentManager

        loginWithAppleButton.setUpSignInWithAppleOnClick(supportFragmentManager, configuration) { result ->
            when (result) {
                is SignInWithAppleResult.Success -> {
                    authMethod = getString(R.string.apple)
                    // The Apple sign-in result (the button library returns an authorization code)
                    // is kept in the auth store in addition to being passed to the presenter.
                    sevenTasksAuthStore.setAuthAppleIdToken(result.authorizationCode)
                    presenter.authenticatedWithOpenId(accessTokenGateway, result.authorizationCode)
                }
                is SignInWithAppleResult.Failure -> {
                    displayError(R.string.apple_authentication_error_received)
                }
                // A cancelled sign-in shows no error and leaves the form as it was.
                SignInWithAppleResult.Cancel -> Unit
            }
        }
    }

    /**
     * Asks for an ID token for the configured client id, plus the email scope. The sign-in intent
     * is launched through loginWithGoogleResultContract, which reads the token from the result.
     */
    private fun loginWithGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(protectedValues.googleAuthenticationClientId)
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        val signInIntent = googleSignInClient.signInIntent

        loginWithGoogleResultContract.launch(signInIntent)
    }

    /**
     * Pulls the signed-in account from the result intent. Because toString is called on a nullable
     * idToken, a missing account or token comes back as the text "null" rather than as null.
     */
    private fun getGoogleIdToken(data: Intent?): String {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        val account: GoogleSignInAccount? = task.result
        return account?.idToken.toString()
    }

    /**
     * Called by the presenter with the user's credentials. It hides the keyboard, marks a request
     * as running, and installs the authorization on the shared apiClient so LoginApi's requests
     * carry it. It then starts the login with this fragment receiving the callback.
     */
    override fun login(authorization: Authorization) {
        activity?.hideKeyboard()

        loginRequestIsRunning = true
        apiClient.authorize(authorization)

        val loginApi = LoginApi(requireContext(), apiClient)
        loginApi.login(false, this)
    }

    /**
     * The running flag is cleared before the isAdded check, so it is reset even when the response
     * arrives after the fragment has been detached. In that case the result is dropped.
     */
    override fun onLoginSuccess(sessions: List<Session>) {
        loginRequestIsRunning = false

        if (!isAdded) {
            return
        }

        presenter.loggedIn(sessions)

        // We have successfully logged in once. The next screen we come to will be considered the start.
        launchFromStart = false
    }

    override fun onLoginError(error: String) {
        loginRequestIsRunning = false

        if (!isAdded) {
            return
        }

        // Make sure we clean up the auth info
        apiClient.authorize(Authorization.None)

        // The presenter is told about the failure first. displayError then shows the message and
        // also hides the loading overlay.
        presenter.loginFailed()
        displayError(error)
    }

    override fun has7shiftsInstalled(): Boolean =
        AppInstalledChecker(requireContext()).is7shiftsInstalled()

    override fun renderOAuthErrorMessage(errorMessage: String) {
        displayError(errorMessage)
    }

    /**
     * Exceptions are recorded only while the fragment is attached; otherwise they are dropped.
     */
    override fun logEvent(throwable: Throwable) {
        if (isAdded) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launchable activity, and in
     * that case nothing is started.
     */
    override fun launch7shiftsApp() {
        requireContext().packageManager.getLaunchIntentForPackage("com.zaldarix.android")?.let { intent ->
            startCheckedActivity(requireContext(), intent)
        }
    }

    override fun launch7shiftsAppListing() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse("market://details?id=com.zaldarix.android")
        }
        startCheckedActivity(requireContext(), intent)
    }

    /**
     * Looks the field up through the hosting activity instead of requireView, so a call with no
     * activity or no matching view does nothing instead of throwing.
     */
    override fun setEmailText(email: String) {
        activity?.let { activity ->
            val emailEdit = activity.findViewById<EditText>(R.id.login_email)
            emailEdit?.setText(email)
        }
    }

    override fun setPasswordText(password: String) {
        activity?.let { activity ->
            val passwordEdit = activity.findViewById<EditText>(R.id.login_password)
            passwordEdit?.setText(password)
        }
    }

    /**
     * launchWhenStarted holds the status check until the lifecycle is at least STARTED and pauses
     * it while the fragment is stopped. The permission presenter's view callbacks therefore do not
     * run while the UI is hidden.
     */
    override fun checkLoginStatus(sessions: List<Session>) {
        lifecycleScope.launchWhenStarted {
            loginPermissionPresenter.statusCheckTriggered(sessions)
        }
    }

    override fun saveAuthentication(email: String, password: String) {
        sevenTasksAuthStore.setEmail(email)
        sevenTasksAuthStore.setPassword(password)
    }

    /**
     * Starts the link flow with the forgot-password option off and the current authMethod. Loading
     * is hidden right after the launch, and linkAccountResultContract shows it again if the linked
     * sign-in succeeds.
     */
    override fun launchLinkAccount(openIdToken: String) {
        val intent = Intent(requireContext(), SevenTasksLinkAccountActivity::class.java)
        intent.putExtra("should_show_forgot_password", false)
        intent.putExtra("open_id_token", openIdToken)
        intent.putExtra("authentication_method", authMethod)
        linkAccountResultContract.launch(intent)
        hideLoading()
    }

    /**
     * Swaps the whole login layout for the progress bar. hideLoading reverses the swap.
     */
    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.login_loading).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.login_layout).visibility = View.GONE
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.login_loading).visibility = View.GONE
        requireView().findViewById<View>(R.id.login_layout).visibility = View.VISIBLE
    }

    private fun displayError(@StringRes stringResId: Int) {
        displayError(getString(stringResId))
    }

    /**
     * Replaces the hint with the error text and always hides the loading overlay, so every error
     * path returns the user to a usable form.
     */
    private fun displayError(errorMessage: String) {
        loginHint.visibility = View.GONE
        loginError.visibility = View.VISIBLE

        loginError.text = errorMessage

        hideLoading()
    }

    /**
     * Initializes analytics and the company id from the session first, then stores the user,
     * company and features in taskSession. The company's locations are cached last.
     */
    override fun saveSession(session: Session) {
        requireApplication.analytics.initialize(session)
        requireApplication.setCompanyId(session.company.id)

        // Save the company/user information (Authorization).
        taskSession.setAuthorization(session.user, session.company.id, session.features)

        // Cache the company locations
        loginCache.cacheLocations(session.locations)
    }

    override suspend fun saveLocation(location: Location) {
        taskSession.setLocation(location)
    }

    override fun clearSavedSession() {
        taskSession.clearAuthorization()
    }

    override fun clearSavedLocation() {
        taskSession.clearLocation()
    }

    /**
     * The sessions travel as a navigation argument, so the company picker works from this array
     * rather than from saved state.
     */
    override fun navigateToCompanyPicker(sessions: Array<Session>) {
        val action = LoginFragmentDirections.actionLoginToCompanyPicker(sessions)
        findNavController().navigate(action)
    }

    override fun navigateToPunchPad() {
        findNavController().navigate(NavGraphDirections.actionToPunchPad())
    }

    override fun navigateToLocationPicker(locations: Array<Location>, companyId: Int) {
        findNavController().navigate(LoginFragmentDirections.actionLoginToLocationPicker(locations, false))
    }

    override fun showPermissionDisabledAsAdminUserError() {
        displayError(R.string.seven_tasks_disabled_short)
    }

    override fun showPermissionDisabledAsNonAdminUserError() {
        displayError(R.string.seven_tasks_disabled_non_admin_short)
    }

    override fun showNoPermissionError() {
        displayError(R.string.seven_tasks_no_permission_short)
    }

    override fun showAccessForbiddenError(errorMessage: String) {
        displayError(errorMessage)
    }

    override fun showUnknownError() {
        displayError(R.string.login_generic_error)
    }

    /**
     * When this fragment exits while the nav controller's current destination is still the login
     * fragment, the default exit animation is used. In every other case the animation chosen by
     * the superclass from nextAnim is kept.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (!enter) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.loginFragment) {
                return AnimationUtils.loadAnimation(context, R.anim.nav_default_exit_anim)
            }
        }

        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Hosts the navigation graph and passes page changes, user interaction, connectivity and app
 * backgrounding on to the presenter. The presenter answers through the ITasksMainView methods
 * here, which show or hide the connectivity snackbar and the exit banner, run the inactivity
 * timer, or end the session. Every route that ends the activity goes through finish, which clears
 * the task list cache. A process-wide lifecycle observer reports when the whole app, not just this
 * screen, goes to the background.
 */
package com.zaldarix.android.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.zaldarix.android.tasks.domain.tasklist.ITaskListCache
import com.zaldarix.android.tasks.exit.ExitFromAccountBanner
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.timer.InactivityTimerView
import com.zaldarix.android.tasks.utils.drawContentBehindSystemUi
import com.zaldarix.android.tasks.utils.drawContentBehindSystemUiWithLightStatusBar
import com.zaldarix.android.tasks.utils.getSharedPreferences

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * presenter, session and taskListCache are injected fields that can be used once super.onCreate
 * has run.
 */
@AndroidEntryPoint
class TasksMainActivity : Hilt_TasksMainActivity(R.layout.activity_tasks), ITasksMainView, LifecycleObserver {
    @Inject
    lateinit var presenter: TasksMainPresenter

    /**
     * Part of ITasksMainView. In this class it changes only through doNotPunchOutWhenBackground
     * and resetPunchOutWhenBackground.
     */
    override var isEndTaskSessionWhenBackgroundedDisabled: Boolean = false

    /**
     * The fragment exists only after the layout passed to the constructor is inflated in
     * super.onCreate, so the first access must come after that.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_tasks_fragment) as NavHostFragment
    }

    private val navController: NavController get() = navHostFragment.navController

    private lateinit var connectivitySnackbar: Snackbar

    /**
     * A missing extra defaults to false and is read as connected. Only an explicit true is read as
     * offline.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val hasConnection = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            presenter.networkStateChanged(isConnected = hasConnection)
        }
    }

    @Inject
    lateinit var session: ITaskSession

    @Inject
    lateinit var taskListCache: ITaskListCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This observes the process lifecycle, not the activity's, so onAppBackgrounded runs when
        // the whole app stops. onDestroy removes the observer again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Lock to portrait where the resources ask for it
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Fires on each navigation. For example, the more page on API 23 or later gets a light
        // status bar with dark icons, while older devices get grey_400 instead.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            presenter.pageShown(pageId = destination.id)
            if (shouldShowWhiteStatusBar(destination)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.drawContentBehindSystemUiWithLightStatusBar()
                } else {
                    // Light status bar icons are unavailable here, so use a darker status bar color
                    window.drawContentBehindSystemUi()
                    window.statusBarColor = ContextCompat.getColor(this, R.color.grey_400)
                }
            } else {
                window.drawContentBehindSystemUi()
                window.statusBarColor = Color.TRANSPARENT
            }
        }

        // LENGTH_INDEFINITE keeps the snackbar up until hideConnectivitySnackbar dismisses it.
        connectivitySnackbar = Snackbar.make(
            findViewById<ConstraintLayout>(R.id.main_frame),
            R.string.no_internet_connection,
            Snackbar.LENGTH_INDEFINITE
        )
        connectivitySnackbar.view.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.radish_400, null))

        // The cast assumes the snackbar view sits in a FrameLayout. The width is then stretched to
        // fill its parent.
        val params = connectivitySnackbar.view.layoutParams as FrameLayout.LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        connectivitySnackbar.view.layoutParams = params

        EmojiCompat.init(BundledEmojiCompatConfig(this))

        // Runs after the nav controller is set up, since it navigates straight to a task list.
        // A recreated activity already has that page in its restored back stack.
        if (savedInstanceState == null) {
            handleTaskListDeepLink()
        }

    }

    private fun handleTaskListDeepLink() {
        // -1 means the extra is absent, so a list id of -1 would never be navigated to.
        val taskListIdDeepLink = intent.getIntExtra("task_list_deep_link_id", -1)
        if (taskListIdDeepLink != -1) {
            navController.navigate(
                R.id.task_list_fragment,
                bundleOf("task_list_id" to taskListIdDeepLink)
            )
        }
    }

    private fun shouldShowWhiteStatusBar(destination: NavDestination): Boolean {
        // Only these two pages get the light status bar. Every other page stays transparent.
        val destinationIds = setOf(
            R.id.more_page_fragment,
            R.id.libraries_we_use_fragment
        )
        return destinationIds.contains(destination.id)
    }

    override fun onStart() {
        super.onStart()
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current state right
        // after registering. Unregistering in onStop keeps register and unregister paired.
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // On return to the foreground the destination listener does not fire again, so the visible
        // page is reported here.
        navController.currentDestination?.let {
            presenter.pageShown(pageId = it.id)
        }
        // The exit listener is set on each start and removed in onStop.
        findViewById<ExitFromAccountBanner>(R.id.exit_from_account_banner).onExit {
            finish()
        }
    }

    /**
     * The exit banner, the inactivity timer, endTasksSession and logout all end up here, so each
     * of them clears the task list cache.
     */
    override fun finish() {
        taskListCache.clear()
        super.finish()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkReceiver)
        presenter.pageHidden()
        findViewById<ExitFromAccountBanner>(R.id.exit_from_account_banner).removeOnExitListener()
    }

    /**
     * The observer is removed after super.onDestroy, so a recreated activity does not leave the
     * old instance registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun showConnectivitySnackbar() {
        connectivitySnackbar.show()
    }

    override fun hideConnectivitySnackbar() {
        // If onCreate has not yet created the snackbar, this does nothing.
        if (this::connectivitySnackbar.isInitialized) {
            connectivitySnackbar.dismiss()
        }
    }

    override fun showExitFromAccountBanner(name: String) {
        findViewById<View>(R.id.exit_from_account_banner).visibility = View.VISIBLE
        findViewById<ExitFromAccountBanner>(R.id.exit_from_account_banner).setUserName(name)
    }

    override fun hideExitFromAccountBanner() {
        findViewById<View>(R.id.exit_from_account_banner).visibility = View.GONE
    }

    /**
     * When the countdown runs out the activity finishes, which also clears the task list cache.
     */
    override fun startInactivityTimer() {
        findViewById<InactivityTimerView>(R.id.exit_from_account_timer).run {
            onCountDownFinished { finish() }
            start()
        }
    }

    /**
     * The finish listener is removed too, so a countdown stopped late cannot end the activity.
     */
    override fun cancelInactivityTimer() {
        findViewById<InactivityTimerView>(R.id.exit_from_account_timer).run {
            cancel()
            removeOnCountDownFinishedListener()
        }
    }

    override fun endTasksSession() {
        finish()
    }

    /**
     * Runs for each touch, key or trackball event. Nothing is reported while no destination is
     * current.
     */
    override fun onUserInteraction() {
        navController.currentDestination?.let {
            presenter.userInteracted(pageId = it.id)
        }
    }

    fun doNotPunchOutWhenBackground() {
        isEndTaskSessionWhenBackgroundedDisabled = true
    }

    fun resetPunchOutWhenBackground() {
        isEndTaskSessionWhenBackgroundedDisabled = false
    }

    /**
     * The process ON_STOP event means the whole app is in the background. presenter.backgrounded
     * runs only while there is a current destination.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        navController.currentDestination?.let {
            presenter.backgrounded()
        }
    }

    /**
     * Clears authorization, user and permission but keeps the location, so state falls back to
     * INITIALIZED. The task list cache is then cleared, the shared preferences are wiped and
     * Google sign-out starts without being awaited. finish runs last and clears the cache a second
     * time.
     */
    fun logout() {
        session.clearAuthorization()
        session.clearUser()
        session.clearPermission()
        taskListCache.clear()
        // clear preferences/locally persisted data

        getSharedPreferences(this).edit().clear().apply()
        val googleSignInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )

        googleSignInClient.signOut()

        finish()
    }

    companion object
}

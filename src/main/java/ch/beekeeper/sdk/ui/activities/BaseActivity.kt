/*
 * Provides the common base for the SDK's screens. It stops early when Realm cannot be initialised,
 * and it recreates itself once the session becomes fully authenticated. Two lifecycle-bound
 * collectors react to session state, one while in background and one while in foreground. After a
 * subclass calls setContentView, the activity finds the app bar, toolbar, collapsing toolbar and
 * loading view by id, wires the action bar, and re-applies toolbar colours on every onStart. A
 * LoadingIndicator drives a blocking progress dialog that also suppresses system back, while
 * handleEvent and handleSharedEvent turn view-model events into navigation, snackbars and links.
 */
package ch.beekeeper.sdk.ui.activities

import android.animation.AnimatorInflater
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar
import androidx.compose.ui.graphics.toArgb
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.colors.ColorUtils
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.reportFullyDisplayed
import ch.beekeeper.sdk.core.utils.logs.AuthTag
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.dialog.SessionExpiredDialogConfig
import ch.beekeeper.sdk.ui.authentication.usecases.GetLoginConfirmationPromptMessageUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.sdk.ui.customviews.toolbar.CollapsingAppBarLayoutBehavior
import ch.beekeeper.sdk.ui.customviews.toolbar.FixedAppBarLayoutBehavior
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.RealTimeConnectionManager
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.installSplashScreenSafely
import ch.beekeeper.sdk.ui.utils.extensions.setupForTransparentStatusBar
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext

/**
 * Subclasses customise it through the open flags and colour properties below and by overriding
 * onBackButton or applyThemeColors; the injected lateinit fields must be set before onCreate runs,
 * because onCreate reads realmFactory, userSession and featureFlags right away.
 */
abstract class BaseActivity : Activity(), ActivityAuthManager.EventListener {

    /**
     * When true, applyThemeColors switches toolbar and collapsing-title text to the Heading4 and
     * Body_Small styles, and setContentView turns the toolbar shadow off.
     */
    protected open val useModernStyle: Boolean = false
    /**
     * Read once in setContentView, where the close button drawable replaces the left-arrow up
     * indicator; changing it later has no effect on an already configured action bar.
     */
    protected open val hasCrossHomeIcon: Boolean = false
    /**
     * Only consulted when the app bar uses CollapsingAppBarLayoutBehavior, where it decides both
     * whether the bar starts expanded and whether it collapses on scroll.
     */
    protected open val hasLargeTitleToolbar: Boolean = false
    /**
     * Passed to the transparent-status-bar setup; when true, showToolbarShadow also drops the
     * elevation state animator.
     */
    protected open val hasFixedSizeToolbar: Boolean = false

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var realmFactory: RealmFactory

    @Inject
    lateinit var clientConfigObserver: ClientConfigObserver

    @Inject
    lateinit var beekeeperConfig: BeekeeperConfig

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var logOutAccountUseCase: LogOutAccountUseCase

    @Inject
    lateinit var activityAuthManagerFactory: ActivityAuthManagerFactory

    @Inject
    lateinit var getLoginConfirmationPromptMessageUseCase: GetLoginConfirmationPromptMessageUseCase

    @Inject
    lateinit var toolbarColors: ToolbarColors

    /**
     * Built on first access with this activity for both arguments; the activity implements
     * ActivityAuthManager.EventListener, which is where onUserAuthenticated and
     * onAuthProcessStarted below come from.
     */
    internal val activityAuthManager: ActivityAuthManager by lazy {
        activityAuthManagerFactory.create(this, this)
    }

    val glide: RequestManager by lazy {
        Glide.with(this)
    }

    /**
     * A loading indicator that shows a blocking progress dialog.
     */
    val blockingLoadingIndicator = LoadingIndicator()

    /**
     * Assigned only in setContentView from R.id.toolbar and left null for layouts without one,
     * which is why every toolbar access uses a safe call.
     */
    protected var toolbar: Toolbar? = null
        private set

    /** Application bar layout. */
    var appBar: AppBarLayout? = null
    /**
     * Parent of the app bar; its fitsSystemWindows flag decides whether setContentView must add
     * the status-bar inset itself.
     */
    private var appBarParent: View? = null
    /**
     * Looked up by R.id.beekeeper_loading; showLoading and hideLoading do nothing when the layout
     * lacks it.
     */
    private var loadingView: View? = null
    /**
     * Non-null from showProgressDialog until hideProgressDialog; the null check in
     * showProgressDialog keeps dialogs from stacking.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * False when there is no app bar or its parent is not a View, which makes setContentView apply
     * the inset manually.
     */
    val fitsSystemWindows: Boolean get() = appBarParent?.fitsSystemWindows ?: false

    /** Represents authentication state of the current user. */
    val isAuthenticated: Boolean get() = userSession.isFullyAuthenticated

    /**
     * Represents whether the current activity has any active processes
     * that block user from returning to previous view.
     */
    fun isBlockingActionInProgress(): Boolean = blockingLoadingIndicator.isInProgress

    /** Represents whether view of current activity has been created. */
    fun isViewCreated(): Boolean = baseView != null

    /**
     * Resolves [Toolbar] title view, assumed to be the first child view of the Toolbar.
     *
     * Use this sparingly.
     * If possible, avoid referencing concrete views.
     */
    protected val toolbarTitle: TextView? get() = toolbar?.getChildAt(0) as? TextView

    /**
     * Both credential properties read through to userSession on every access rather than caching a
     * value.
     */
    protected val userCredentials: UserCredentials get() = userSession.userCredentials
    protected val apiCredentials: ApiCredentials get() = userSession.apiCredentials

    /**
     * Transparent status bar is tied to the brand-styling flag, the same flag that disables the
     * toolbar shadow in setContentView.
     */
    override val hasTransparentStatusBar: Boolean get() = featureFlags.isBrandStylingEnabled()

    override val statusBarColor: Int
        @ColorInt
        get() {
            // With brand styling, S_V2 and earlier get the near-transparent black scrim and later
            // versions full transparency; without it, the opaque white background colour is used.
            return if (featureFlags.isBrandStylingEnabled()) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    ColorUtils.adjustAlpha(Color.BLACK, 0.005f) // Near-transparent scrim
                } else {
                    Color.TRANSPARENT
                }
            } else {
                ContextCompat.getColor(this, R.color.background_white)
            }
        }

    override val isStatusBarBackgroundDark: Boolean get() = toolbarColors.isStatusBarBackgroundDark

    /**
     * Recomputed by toolbarColors on each read; applyThemeColors reads it twice, once for the app
     * bar and once for the toolbar.
     */
    open val toolbarBackground: Drawable get() = toolbarColors.calculateToolbarBackground

    @get:ColorInt
    open val toolbarTitleColor: Int get() = toolbarColors.toolbarTextColor.toArgb()

    @get:ColorInt
    open val toolbarSubtitleColor: Int get() = toolbarColors.toolbarSubtitleColor.toArgb()

    @get:ColorInt
    open val toolbarIconColor: Int get() = toolbarColors.toolbarIconColor.toArgb()

    /**
     * Copied into toolbarColors during setContentView, before onStart first applies colours, so
     * overriding it changes every colour derived from toolbarColors.
     */
    open val toolbarType: ToolbarColors.ToolbarType = ToolbarColors.ToolbarType.DEFAULT

    /**
     * Every assignment immediately updates the app bar's elevation and animator; setContentView
     * always overwrites it once the app bar is found, so earlier assignments only change the
     * field.
     */
    var toolbarShadow: Boolean = true
        set(value) {
            field = value
            showToolbarShadow(value)
        }
    private var actionBar: ActionBar? = null
    protected var collapsingToolbarLayout: SubtitleCollapsingToolbarLayout? = null
        private set
    private var connectivityFragment: ConnectivityFragment? = null

    /**
     * The splash screen is installed before super.onCreate, and Realm is initialised before
     * anything else; when initRealm finishes the activity, the method returns early and skips the
     * session observers, the connectivity fragment and realtime setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreenSafely()

        super.onCreate(savedInstanceState)

        initRealm()
        if (isFinishing) {
            return
        }

        // Returns at once when authenticated; otherwise it only schedules a recreate, and the rest
        // of onCreate still runs with a not-yet-ready session.
        ensureUserAuthenticated()

        // Helper fragment for network connectivity changes
        connectivityFragment = attachOrRestoreFragment("ConnectivityFragment", ConnectivityFragment.Builder())

        // FLAG_SECURE keeps this window out of screenshots and non-secure displays such as screen
        // recordings.
        if (featureFlags.areScreenshotsDisallowed()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Each block is cancelled when the lifecycle drops below its state and relaunched when it
        // reaches it again; the CREATED collector skips states while STARTED, leaving them to the
        // STARTED collector.
        launchOnRepeatWithLifecycle(Lifecycle.State.CREATED) {
            observeUserSessionStateWhenInBackground()
        }
        launchOnRepeatWithLifecycle(Lifecycle.State.STARTED) {
            observeUserSessionStateWhenInForeground()
        }

        setupRealtime()

        setupBlockingLoadingIndicator()
    }

    /**
     * Only this overload wires the toolbar, app bar and error handler; each view is found by a
     * fixed id and stays null when missing.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // The error handler is pointed at baseView here, so it has no view until content is set.
        errorHandler.baseView = baseView
        toolbarColors.toolbarType = toolbarType
        loadingView = findViewById(R.id.beekeeper_loading)
        appBar = findViewById<View>(R.id.app_bar) as? AppBarLayout
        appBarParent = appBar?.parent as? View

        // Example: brand styling on with a parent that does not fit system windows adds the inset
        // manually; if the parent already fits system windows, nothing is added so the inset is
        // not doubled.
        if (hasTransparentStatusBar && !fitsSystemWindows) {
            // Account for the transparent status bar inset
            appBar?.setupForTransparentStatusBar(hasFixedSizeToolbar)
        }

        collapsingToolbarLayout = findViewById<View>(R.id.collapsing_toolbar_layout) as? SubtitleCollapsingToolbarLayout

        // handle action bar
        toolbar = findViewById<View>(R.id.toolbar) as? Toolbar
        toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            // The arrow indicator is always set first and then replaced by the close button when
            // hasCrossHomeIcon is true.
            actionBar = supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_modern_left_arrow)
                setDisplayHomeAsUpEnabled(true)

                if (hasCrossHomeIcon) {
                    setHomeAsUpIndicator(R.drawable.close_button)
                }
            }
        }

        // Toolbar shadow
        toolbarShadow = !(useModernStyle || featureFlags.isBrandStylingEnabled())

        // Runs after toolbarShadow is assigned, so the expansion state is set on an app bar whose
        // elevation is already configured.
        updateCollapsingToolbarBehaviour()
    }

    /**
     * Colours are re-applied on every start, so the open colour properties are re-read each time
     * the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        applyThemeColors()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentFocus?.hideSoftKeyboard()
    }

    /**
     * The toolbar home item goes to onBackButton and is consumed; this path does not check the
     * blocking loading indicator, unlike onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackButton()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Default back behaviour just finishes; BaseFragmentActivity overrides it to ask the fragment
     * first.
     */
    protected open fun onBackButton() = finish()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back is ignored entirely while the blocking loading indicator reports an
        // operation in progress.
        if (!isBlockingActionInProgress()) onBackButton()
    }

    private fun setupBlockingLoadingIndicator() {
        // Each change of blockingLoadingIndicator calls setBlockingLoading; the attachment is
        // handed to restarter, and destroyer hides any dialog still shown when the activity is
        // destroyed.
        restarter.own(RestarterUtil.attach(blockingLoadingIndicator.onChanged, ::setBlockingLoading))

        destroyer.own { hideProgressDialog() }
    }

    fun setBlockingLoading(isLoading: Boolean) {
        if (isLoading) showProgressDialog() else hideProgressDialog()
    }

    /**
     * App bars outside a CoordinatorLayout, or with any other behaviour, are left as they are.
     */
    private fun updateCollapsingToolbarBehaviour() {
        val behavior = (appBar?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        when (behavior) {
            is FixedAppBarLayoutBehavior -> {
                // Make sure AppBarLayout does not expand
                appBar?.setExpanded(false)
            }
            is CollapsingAppBarLayoutBehavior -> {
                // Expanded state only for large title Toolbar
                appBar?.setExpanded(hasLargeTitleToolbar)

                // Collapsing on scroll only for large title Toolbar
                behavior.setScrollEnabled(hasLargeTitleToolbar)
            }
        }
    }

    /**
     * Styles are applied before colours so that the colour setters win over any colour the text
     * appearances carry.
     */
    protected open fun applyThemeColors() {
        appBar?.background = toolbarBackground

        toolbar?.let { toolbar ->
            if (useModernStyle) {
                toolbar.setTitleTextAppearance(this, R.style.Beekeeper_Heading4)
                toolbar.setSubtitleTextAppearance(this, R.style.Beekeeper_Body_Small)
            }

            toolbar.background = toolbarBackground
            toolbar.titleColor = toolbarTitleColor
            toolbar.subtitleColor = toolbarSubtitleColor
            // iconColor is set on the Toolbar itself, and the navigation icon is tinted again
            // below with SRC_IN after mutate(), so the tint stays on this icon's drawable state.
            toolbar.iconColor = toolbarIconColor

            // Tint the navigation icon
            toolbar.navigationIcon?.mutate()?.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(toolbarIconColor, BlendModeCompat.SRC_IN)
        }

        // Expanded and collapsed title and subtitle get the same colours, so the text keeps its
        // colour across collapse.
        collapsingToolbarLayout?.let { collapsingToolbarLayout ->
            if (useModernStyle) {
                collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.Beekeeper_Heading4)
                collapsingToolbarLayout.setExpandedSubtitleTextAppearance(R.style.Beekeeper_Body_Small)
                collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.Beekeeper_Heading4)
                collapsingToolbarLayout.setCollapsedSubtitleTextAppearance(R.style.Beekeeper_Body_Small)
            }

            collapsingToolbarLayout.setExpandedTitleTextColor(toolbarTitleColor)
            collapsingToolbarLayout.setExpandedSubtitleTextColor(toolbarSubtitleColor)
            collapsingToolbarLayout.setCollapsedTitleTextColor(toolbarTitleColor)
            collapsingToolbarLayout.setCollapsedSubtitleTextColor(toolbarSubtitleColor)
        }
    }

    /**
     * Example: show true with a fixed-size toolbar gives the collapsed elevation without a state
     * animator, so elevation is not animated; show false clears both animator and elevation.
     */
    private fun showToolbarShadow(show: Boolean) {
        appBar?.stateListAnimator = if (show && !hasFixedSizeToolbar) {
            AnimatorInflater.loadStateListAnimator(context, R.animator.app_bar_elevation)
        } else {
            null
        }
        appBar?.elevation = if (show) dimen(R.dimen.app_bar_elevation_collapsed).toFloat() else 0f
    }

    fun inflateMenu(menu: Menu, menuResource: Int) {
        menuInflater.inflate(menuResource, menu)
        // The toolbar's colour update runs after inflation so it also covers the newly added menu
        // items.
        toolbar?.updateColors()
    }

    /**
     * The suspend use case is wrapped in an Rx Completable; getOrThrow turns a failed result into
     * an error that shows the log-out snackbar, and the subscription is owned by destroyer; only
     * handleSessionExpired passes true.
     */
    private fun logout(isSessionExpired: Boolean = false) {
        rxCompletable {
            logOutAccountUseCase(LogOutAccountUseCase.Params(isSessionExpired)).getOrThrow()
        }
            .bindBlocking(this)
            .subscribe({}, {
                showSnackbar(R.string.error_message_log_out_account)
            })
            .ownedBy(destroyer)
    }

    protected fun showProgressDialog() {
        // Repeated calls are no-ops while a dialog exists; the keyboard is hidden first so it does
        // not stay above the dialog.
        if (progressDialog == null) {
            hideSoftKeyboard()
            progressDialog = CommonDialogs.showProgressDialog(context, colors)
        }
    }

    protected fun hideProgressDialog() {
        // The field is cleared even when the dialog was already dismissed, so the next show
        // creates a fresh one.
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onResume() {
        super.onResume()
        // Queued snackbars are not shown while finishing, since they would attach to a view that
        // is going away.
        if (!isFinishing) showEnqueuedSnackbars()
    }

    open fun showSnackbar(stringId: Int, actionLabel: Int = 0, action: (() -> Unit)? = null) {
        // Both snackbar overloads silently do nothing while baseView is null, for example before
        // content is set.
        baseView?.let {
            SnackbarUtil.show(it, stringId, actionLabel, colors.link, action = action)
        }
    }

    open fun showSnackbar(message: CharSequence, icon: Int? = null) {
        baseView?.let {
            SnackbarUtil.show(it, message, icon = icon)
        }
    }

    open fun showEnqueuedSnackbars() {
        // The listener forwards each queued message to showSnackbar(CharSequence);
        // BaseFragmentActivity overrides this to show them through its fragment instead.
        SnackbarUtil.showEnqueued(ShowEnqueuedSnackbarsListener(this))
    }

    fun getMenuItem(id: Int) = toolbar?.menu?.findItem(id)

    fun showLoading() {
        loadingView?.setVisible(true)
    }

    fun hideLoading() {
        loadingView?.setVisible(false)
        // Hiding the loading view also reports the screen as fully displayed, on every call.
        reportFullyDisplayed()
    }

    fun hideSoftKeyboard() {
        currentFocus?.hideSoftKeyboard()
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        // The collapsing layout draws its own title, so setting only the action-bar title would
        // not show there.
        collapsingToolbarLayout?.title = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        actionBar?.subtitle = subtitle
        collapsingToolbarLayout?.subtitle = subtitle
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped before any request code is
        // checked.
        if (data == null || resultCode != RESULT_OK) return

        when (requestCode) {
            // Only REQUEST_QR_READER is handled; its scanned text is passed to LinkHandler.
            QrReaderActivity.REQUEST_QR_READER -> {
                // A missing scanned-text extra is ignored without feedback.
                data.getStringExtra("ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text")?.let {
                    LinkHandler.handle(context, it)
                }
            }
        }
    }

    /**
     * Looked up by id on every call instead of being cached, so it works for any layout that
     * contains R.id.offline_indicator.
     */
    open fun updateOfflineIndicator(isVisible: Boolean) {
        findViewById<View>(R.id.offline_indicator)?.setVisible(isVisible)
    }

    open fun handleEvent(event: BaseActivityEvent) {
        // CloseApp finishes every activity with this task affinity, whereas HideWindow finishes
        // only this one; event types not listed hit else and are ignored, so subclasses can
        // override this and call super.
        when (event) {
            is BaseActivityEvent.CloseApp -> finishAffinity()
            is BaseActivityEvent.Logout -> logout()
            is BaseActivityEvent.HideWindow -> finish()
            is BaseActivityEvent.PutAppToBackground -> ActivityStackUtil.putAppToBackground(this)
            is BaseActivityEvent.HandleLink -> LinkHandler.handle(context, event.url)
            is BaseActivityEvent.HideSoftKeyboard -> hideSoftKeyboard()
            is BaseActivityEvent.ShowSnackbar -> showSnackbar(event.message.localize(this))
            is BaseActivityEvent.FinishWithResult -> {
                setResult(event.resultCode, event.intent)
                finish()
            }

            is BaseActivityEvent.ActionIntent -> {
                try {
                    // When no activity can handle the intent, the failure is logged and the
                    // event's own error message is shown, falling back to the generic
                    // not-supported string.
                    event.intent.startActivity(this, event.requestCode)
                } catch (e: ActivityNotFoundException) {
                    logException(RuntimeException("Failed to perform ActionIntent in BaseActivity", e))
                    val errorMessage = event.errorMessage?.localize(context)
                        ?: getString(R.string.error_not_supported_generic)
                    showSnackbar(errorMessage)
                }
            }

            else -> {}
        }
    }

    /**
     * Handle shared View events defined in [ViewEvent].
     */
    open fun handleSharedEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Dismiss -> finish()
            is ViewEvent.OpenLink -> LinkHandler.handle(context, event.url)
            else -> Unit
        }
    }

    /**
     * Represents this Activity's user has completed authentication successfully.
     * Show landing / next view.
     */
    override fun onUserAuthenticated() {
        // CLEAR_TOP together with finishAffinity below tears down the current stack so the app
        // starts again from TrampolineActivity.
        Intent(this, TrampolineActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this@BaseActivity)
        }
        finishAffinity()
    }

    /**
     * Represents this Activity's processes have started
     * and UI should be updated to reflect ongoing operations.
     */
    override fun onAuthProcessStarted() {
        baseView?.fadeOut()
    }

    private fun ensureUserAuthenticated() {
        if (isAuthenticated) {
            return
        }

        logWarn("User session is not fully initialized yet, will recreate this activity soon...")

        // Waits for the first FullyAuthenticated state and then recreates, so onCreate runs again
        // with a ready session; the wait is cancelled with lifecycleScope if the activity is
        // destroyed first.
        lifecycleScope.launch {
            userSession.state.filter { it is SessionState.FullyAuthenticated }.first()

            logDebug("Finished waiting for the user session initialization, recreating activity...")

            recreate()
        }
    }

    // region Managing Realm

    private fun initRealm() {
        // On RealmUnavailableException the activity finishes, with a toast only when the error is
        // unrecoverable; callers must check isFinishing afterwards, as onCreate does.
        try {
            realmFactory.initRealm()
        } catch (error: RealmFactory.RealmUnavailableException) {
            logInfo("Stopping activity due to unavailability of Realm")
            if (error.unrecoverable) {
                Toast.makeText(context, R.string.error_app_sideloaded, Toast.LENGTH_LONG).show()
            }
            finish()
        }
    }

    // endregion

    // region Managing session state

    internal suspend fun observeUserSessionStateWhenInBackground() {
        // Only AwaitingSessionReload and NotAuthenticated act here, and only while the activity is
        // below STARTED, by finishing it; every other state is deliberately a no-op.
        userSession.state.collect { sessionState ->

            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@collect // Handled by `observeUserSessionStateWhenInForeground`
            }

            when (sessionState) {
                is SessionState.Loading,
                is SessionState.NotInitialized,
                is SessionState.AuthenticatedForApi,
                is SessionState.FullyAuthenticated,
                is SessionState.PreparingForAccountSwitch,
                is SessionState.SessionExpired,
                is SessionState.Error -> {}

                // Finish this activity when a session reload or log out is pending in background
                is SessionState.AwaitingSessionReload,
                is SessionState.NotAuthenticated -> {
                    logInfo(AuthTag, "Detected pending session reload in background. Finishing activity.")
                    finish()
                }
            }
        }
    }

    internal suspend fun observeUserSessionStateWhenInForeground() {
        // Set to false by the collector once it starts authentication; takeWhile checks it on the next emission
        // and ends the flow, until the STARTED repeat relaunches collection.
        val canObserveEvents = Ref.BooleanRef().apply { element = true }

        // Collection also stops once the activity is finishing; ForegroundSessionStateCollector
        // gets the shared flag so it can end collection itself.
        userSession.state
            .takeWhile { !isFinishing && canObserveEvents.element }
            .collect(ForegroundSessionStateCollector(this, canObserveEvents))
    }

    internal fun showLoginConfirmationIfNeeded(userDisplayName: String, tenantName: String) {
        // A null message from the use case shows nothing and leaves the prompt unmarked; otherwise
        // userSession is told the prompt was shown right after the snackbar.
        getLoginConfirmationPromptMessageUseCase(GetLoginConfirmationPromptMessageUseCase.Params(userDisplayName, tenantName))
            ?.localize(this)
            ?.let { message ->
                showSnackbar(message)
                userSession.onLoginConfirmationPromptShown()
            }
    }

    internal fun showSessionExpiredDialog(userName: String?, tenantName: String?) {
        val config = SessionExpiredDialogConfig.create(userName, tenantName)
        // The dialog action goes through SessionExpiredListener to handleSessionExpired, which
        // logs out with isSessionExpired set to true.
        val actionListener = SessionExpiredDialogConfig.getActionListener(this, SessionExpiredListener(this))
        updateDialogState(config, actionListener)
    }

    private fun launchOnRepeatWithLifecycle(state: Lifecycle.State, block: suspend BaseActivity.() -> Unit) {
        // The block always runs on the main dispatcher with this activity as receiver.
        lifecycleScope.launch { repeatOnCreate(this@BaseActivity, this@BaseActivity, state, Dispatchers.Main, block) }
    }

    internal fun handleSessionExpired() {
        logout(isSessionExpired = true)
    }

    // endregion

    // region Fragments

    private fun <T : Fragment> attachOrRestoreFragment(
            tag: String,
            builder: FragmentBuilder<out T>
    ): T {
        // A fragment already registered under the tag is reused after recreation instead of adding
        // a duplicate; otherwise the new one is added without a container, committed allowing
        // state loss. The unchecked cast assumes the tag always holds a T.
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentByTag(tag) as T? ?: builder.build().also { fragment ->
            supportFragmentManager.beginTransaction()
                .add(fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    // endregion

    // region Realtime service connection

    protected lateinit var realTimeUpdateServiceConnection: RealTimeUpdateConnection
        private set

    /**
     * Set only here, so reading realTimeUpdateServiceConnection when onCreate returned early after
     * initRealm throws; destroyer owns the connection, and the RealTimeConnectionManager built
     * with it is not stored.
     */
    private fun setupRealtime() {
        realTimeUpdateServiceConnection = destroyer.own(RealTimeUpdateConnection(this))

        RealTimeConnectionManager(this, clientConfigObserver, realTimeUpdateServiceConnection)
    }

    // endregion

}

/**
 * JvmSuppressWildcards keeps the function's JVM parameter as plain CharSequence instead of a
 * wildcard type.
 */
private class ShowEnqueuedSnackbarsListener(
    private val activity: BaseActivity
) : (@JvmSuppressWildcards CharSequence) -> Unit {

    override fun invoke(message: CharSequence) {
        activity.showSnackbar(message)
    }
}

/**
 * Used as the session-expired dialog action; it only forwards to handleSessionExpired.
 */
private class SessionExpiredListener(
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        activity.handleSessionExpired()
    }
}

/**
 * Each time owner reaches state, the block runs on dispatcher with activity as receiver, and it is
 * cancelled when the lifecycle falls below that state.
 */
private suspend fun repeatOnCreate(
    activity: BaseActivity,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    dispatcher: CoroutineDispatcher,
    runOnCreateBlock: suspend BaseActivity.() -> Unit,
) {
    owner.repeatOnLifecycle(state) {
        withContext(dispatcher) {
            activity.runOnCreateBlock()
        }
    }
}

/*
 * Supplies the shared behaviour for fragments that must sit inside a BaseActivity: dependencies
 * are injected first in onCreate, and onViewCreated finds optional toolbar, app bar, collapsing
 * layout, rounded-corner and loading views by id and styles them from ToolbarColors. Title,
 * subtitle, menu, loading and snackbar calls go to the fragment's own views when they exist and
 * otherwise fall back to the attached activity, which is null outside onAttach..onDetach.
 * Visibility is derived from the started flag and the hidden flag, and only real changes reach
 * listeners. Two Destroyer and Restarter pairs split cleanup between the fragment's lifetime
 * (onDestroy) and its view's lifetime (onDestroyView).
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.toArgb
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.logging.LoggingUtils
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.reportFullyDisplayed
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.Toolbar
import ch.beekeeper.sdk.ui.customviews.toolbar.CollapsingAppBarLayoutBehavior
import ch.beekeeper.sdk.ui.customviews.toolbar.FixedAppBarLayoutBehavior
import ch.beekeeper.sdk.ui.customviews.toolbar.ToolbarRoundedCornersView
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.exceptions.NotAttachedException
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.color.ToolbarColors
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setupForTransparentStatusBar
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout
import javax.inject.Inject
import kotlin.math.absoluteValue

/**
 * Base class for fragments hosted by a [BaseActivity].
 *
 * Dependencies are injected through [inject], which is called in [onCreate].
 */
abstract class BaseFragment :
    Fragment(),
    DialogManager {

    /**
     * Layout inflated by onCreateView, without attaching it to the container.
     */
    protected abstract val layoutResource: Int

    /**
     * Created on first read of glide, so it stays null for fragments that never load images and
     * onResume then has nothing to resume.
     */
    private var glideField: RequestManager? = null

    @Inject
    lateinit var network: ConnectivityService

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var toolbarColors: ToolbarColors

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Destroyed in onDestroy; anything tied to the current view belongs in viewDestroyer instead,
     * because the view can be destroyed and recreated while the fragment lives on.
     */
    protected val destroyer = Destroyer()

    /**
     * Destroyed in onDestroyView, once for each view the fragment creates.
     */
    protected val viewDestroyer = Destroyer()

    /**
     * Holds the current dialog state; it is destroyed in onDestroyView before the superclass tears
     * the view down.
     */
    private val dialogHandler: DialogFragmentHandler = DialogFragmentHandler()

    protected val dialogConfig: DialogConfig?
        get() = dialogHandler.dialogConfig

    protected val dialogWindow: Dialog?
        get() = dialogHandler.dialogWindow

    @Deprecated(message = "Use LifecycleObservers instead (e.g. RxLifecycleObserver)")
    val restarter = Restarter()

    /**
     * Registered inside restarter during onCreate and cleared in onDestroyView.
     */
    @Deprecated(message = "Use LifecycleObservers instead (e.g. RxLifecycleObserver)")
    val viewRestarter = Restarter()

    /**
     * When true, no offset listener is added for the rounded-corner view, and the flag is also
     * passed to setupForTransparentStatusBar.
     */
    protected open val hasFixedSizeToolbar: Boolean = false
    /**
     * Decides, for a CollapsingAppBarLayoutBehavior, both whether the app bar starts expanded and
     * whether it may scroll.
     */
    protected open val hasLargeTitleToolbar: Boolean = false

    protected val handler: DestroyableHandler = destroyer.own(DestroyableHandler())

    protected val loadingIndicator = LoadingIndicator()

    open val toolbarType: ToolbarColors.ToolbarType = ToolbarColors.ToolbarType.DEFAULT

    /**
     * Notified from setFragmentVisible only when the visibility value actually changes.
     */
    private val fragmentVisibilityListeners: ArrayList<FragmentVisibilityListener> = arrayListOf()

    protected var collapsingToolbarLayout: SubtitleCollapsingToolbarLayout? = null

    protected var toolbar: Toolbar? = null

    protected var appBar: AppBarLayout? = null

    protected var toolbarRoundedCornersView: ToolbarRoundedCornersView? = null

    private var loadingView: View? = null

    /**
     * Set in onAttach and cleared in onDetach; the delegating helpers use safe calls, so they do
     * nothing while the fragment is detached.
     */
    protected var activity: BaseActivity? = null

    protected val apiCredentials: ApiCredentials
        get() = userSession.apiCredentials

    protected val userCredentials: UserCredentials
        get() = userSession.userCredentials

    val glide: RequestManager
        get() {
            if (glideField == null)
                glideField = Glide.with(this)
            return glideField!!
        }

    private val fitsSystemWindows: Boolean
        get() {
            // Reads the activity's flag and gives false when detached; onViewCreated combines it
            // with the root view's own flag.
            return activity?.fitsSystemWindows ?: false
        }

    protected open val toolbarBackground: Drawable
        get() = toolbarColors.calculateToolbarBackground

    protected open val toolbarTitleColor: Int
        get() = toolbarColors.toolbarTextColor.toArgb()

    protected open val toolbarSubtitleColor: Int
        get() = toolbarColors.toolbarSubtitleColor.toArgb()

    protected open val toolbarIconColor: Int
        get() = toolbarColors.toolbarIconColor.toArgb()

    /**
     * Same as [BaseActivity.isBlockingActionInProgress]
     */
    protected fun isBlockingActionInProgress(): Boolean {
        return activity?.isBlockingActionInProgress() ?: false
    }

    /**
     * Used in the lifecycle log lines, e.g. a class named ProfileFragment logs as Profile, while a
     * name without the suffix is kept unchanged.
     */
    protected open val screenName: String
        get() = javaClass.simpleName.removeSuffix("Fragment")

    private var isFragmentStarted: Boolean = false

    private var isFragmentVisible: Boolean = false

    /**
     * Every start or stop recomputes visibility, because it depends on this flag as well as on
     * isHidden.
     */
    private fun setFragmentStarted(value: Boolean) {
        isFragmentStarted = value
        updateFragmentVisibility()
    }

    protected open fun isFragmentVisible() = isFragmentVisible

    protected open fun setFragmentVisible(value: Boolean) {
        // A repeated value returns early, so listeners and the hook only ever see real
        // transitions; listeners are called before onFragmentVisibilityChanged.
        if (isFragmentVisible == value) {
            return
        } else {
            isFragmentVisible = value
            fragmentVisibilityListeners.forEach { it.onVisibilityChanged(value) }
            onFragmentVisibilityChanged(value)
        }
    }

    open fun handleBackPressed(): Boolean = false

    /**
     * Injects the fragment's dependencies. Called at the start of [onCreate].
     */
    abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and every later step, so the lateinit fields are set before
        // anything reads them.
        inject()
        super.onCreate(savedInstanceState)
        logDebug("onCreate: $screenName (${LoggingUtils.serializeBundle(arguments)})")
        setHasOptionsMenu(true)
        // While started, errorHandler reports against this fragment's view; stop clears it only if
        // it still points at this view, so a view set by another screen in the meantime is left
        // alone.
        restarter.own(object : Restartable {
            override fun start() {
                errorHandler.baseView = view
            }

            override fun stop() {
                if (errorHandler.baseView == view) errorHandler.baseView = null
            }
        })
        restarter.own(viewRestarter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logDebug("onAttach: $screenName")
        // Any other host is rejected with ClassCastException, because the helpers below rely on
        // BaseActivity methods.
        if (context is BaseActivity)
            activity = context
        else
            throw ClassCastException("A BaseFragment can only be attached to a BaseActivity")
    }

    override fun onDetach() {
        super.onDetach()
        logDebug("onDetach: $screenName")
        // Pending handler callbacks are dropped so none run after the activity reference is
        // cleared.
        handler.removeAllCallbacks()
        activity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResource, container, false)
    }

    fun disableHardwareAccelerationForAndroid8() {
        // Matches only API levels 26 and 27, and has an effect only once the view exists.
        if (listOf(Build.VERSION_CODES.O_MR1, Build.VERSION_CODES.O).contains(Build.VERSION.SDK_INT)) {
            view?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    protected fun inflateView(@LayoutRes layout: Int): View {
        // Requires the created view to be a ViewGroup, otherwise the cast throws; the root only
        // supplies layout params, since attachToRoot is false.
        return layoutInflater.inflate(layout, view as ViewGroup, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Subclasses build into the fragment's own toolbar menu when one exists, otherwise into
        // the menu the framework passed in.
        createOptionsMenu(toolbar?.menu ?: menu)
    }

    private fun createOptionsMenu(menu: Menu) {
        // NotAttachedException from getMenuItem or inflateMenu is swallowed, so a menu built while
        // detached is simply left unfinished.
        try {
            onCreateOptionsMenu(menu)
        } catch (e: NotAttachedException) {
            // ignored
        }
    }

    protected open fun onCreateOptionsMenu(menu: Menu) {
        // Override me!
    }

    /**
     * Looks in the toolbar menu when a toolbar exists; otherwise asks the activity and throws
     * NotAttachedException if none is attached.
     */
    protected fun getMenuItem(itemId: Int): MenuItem? {
        return if (toolbar != null) {
            toolbar?.menu?.findItem(itemId)
        } else {
            (activity ?: throw NotAttachedException()).getMenuItem(itemId)
        }
    }

    protected fun setToolbarNavigationIcon(@DrawableRes resourceId: Int) {
        // The elvis to Unit keeps the expression's type Unit when there is no toolbar.
        toolbar?.setNavigationIcon(resourceId) ?: Unit
    }

    protected fun inflateMenu(menu: Menu, @MenuRes menuResource: Int) {
        // The given menu is cleared first; with a toolbar it is the toolbar's own menu, so a
        // repeated inflate does not duplicate items, and toolbar clicks are routed back into
        // onOptionsItemSelected.
        menu.clear()
        toolbar?.let {
            it.inflateMenu(menuResource)
            it.setOnMenuItemClickListener { item ->
                this.onOptionsItemSelected(item)
            }
        } ?: (activity ?: throw NotAttachedException()).inflateMenu(menu, menuResource)
    }

    @Suppress("LeakingThis")
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the toolbar colour getters below, which read toolbarColors.
        toolbarColors.toolbarType = toolbarType
        // Each view is optional: safe casts and nullable lookups leave the field null for layouts
        // without that id.
        toolbar = view.findViewById<View>(R.id.toolbar) as? Toolbar
        collapsingToolbarLayout = view.findViewById<View>(R.id.collapsing_toolbar_layout) as? SubtitleCollapsingToolbarLayout
        appBar = view.findViewById<View>(R.id.app_bar) as? AppBarLayout
        toolbarRoundedCornersView = view.findViewById(R.id.toolbar_rounded_corners)
        loadingView = view.findViewById(R.id.beekeeper_loading)
        toolbar?.run {
            background = toolbarBackground
            titleColor = toolbarTitleColor
            subtitleColor = toolbarSubtitleColor
            iconColor = toolbarIconColor
            // The toolbar menu is built here, after styling, since this toolbar does not go
            // through the activity's menu path.
            createOptionsMenu(menu)
        }
        collapsingToolbarLayout?.run {
            setExpandedTitleTextColor(toolbarTitleColor)
            setExpandedSubtitleTextColor(toolbarSubtitleColor)
            setCollapsedTitleTextColor(toolbarTitleColor)
            setCollapsedSubtitleTextColor(toolbarSubtitleColor)
        }
        // The transparent-status-bar setup is skipped when either the root view or the activity
        // already handles system window insets.
        val isSystemInsetsFitsProvided: Boolean = view.fitsSystemWindows || fitsSystemWindows
        if (activity?.hasTransparentStatusBar == true && !isSystemInsetsFitsProvided) {
            appBar?.setupForTransparentStatusBar(hasFixedSizeToolbar)
        }
        appBar?.run {
            background = toolbarBackground
        }
        setupAppBarLayoutListeners()
        updateCollapsingToolbarBehaviour()
    }

    private fun setupAppBarLayoutListeners() {
        if (hasFixedSizeToolbar) return
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val percent = offset.absoluteValue.toFloat() / layout.totalScrollRange
            toolbarRoundedCornersView?.onToolbarScroll(percent)
        })
    }

    private fun updateCollapsingToolbarBehaviour() {
        // A fixed behaviour always starts collapsed; a collapsing behaviour follows
        // hasLargeTitleToolbar; any other behaviour is left untouched.
        when (val behavior = (appBar?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior) {
            is FixedAppBarLayoutBehavior -> appBar?.setExpanded(false)
            is CollapsingAppBarLayoutBehavior -> {
                appBar?.setExpanded(hasLargeTitleToolbar)
                behavior.setScrollEnabled(hasLargeTitleToolbar)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart: $screenName")
        restarter.start()
        // Set after restarter.start, so visibility listeners run once errorHandler has been
        // pointed at this view.
        setFragmentStarted(true)
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume: $screenName")
        // Resumes image requests only if glide was ever used by this fragment.
        glideField?.resumeRequests()
    }

    override fun onStop() {
        super.onStop()
        logInfo("onStop: $screenName")
        // Pending callbacks are removed on stop as well as on detach, so none run while the
        // fragment is in the background.
        handler.removeAllCallbacks()
        restarter.stop()
        setFragmentStarted(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy: $screenName")
        // Releases fragment-lifetime resources, including the handler passed to destroyer.own,
        // then clears restarter.
        destroyer.destroy()
        restarter.clear()
    }

    override fun onDestroyView() {
        // The dialog is torn down while the view still exists, before the superclass and
        // viewDestroyer clean up.
        dialogHandler.destroy()
        super.onDestroyView()
        viewDestroyer.destroy()
        viewRestarter.clear()
    }

    override fun getContext(): Context? {
        // Returns the attached BaseActivity, so requireContext throws whenever the fragment is
        // detached.
        return activity
    }

    protected fun setTitle(@StringRes resourceId: Int) {
        // With its own toolbar the fragment sets the title there and on the collapsing layout;
        // otherwise it sets the activity title.
        if (this.toolbar != null) {
            this.toolbar?.setTitle(resourceId)
            updateCollapsingToolbarTitle(getString(resourceId))
        } else {
            activity?.setTitle(resourceId)
        }
    }

    protected fun setTitle(title: CharSequence) {
        if (this.toolbar != null) {
            this.toolbar?.title = title
            updateCollapsingToolbarTitle(title)
        } else {
            activity?.title = title
        }
    }

    private fun updateCollapsingToolbarTitle(title: CharSequence) {
        collapsingToolbarLayout?.title = title
    }

    private fun updateCollapsingToolbarSubtitle(title: CharSequence) {
        collapsingToolbarLayout?.subtitle = title
    }

    protected fun setTitle(title: Localizable?) {
        // A null Localizable gives an empty title.
        setTitle(title?.localize(requireContext()) ?: "")
    }

    protected fun setSubtitle(subtitle: CharSequence) {
        if (this.toolbar != null) {
            this.toolbar?.subtitle = subtitle
            updateCollapsingToolbarSubtitle(subtitle)
        } else {
            activity?.setSubtitle(subtitle)
        }
    }

    fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    protected fun finish() {
        activity?.finish()
    }

    protected fun setResult(resultCode: Int) {
        activity?.setResult(resultCode)
    }

    protected fun setResult(resultCode: Int, data: Intent) {
        activity?.setResult(resultCode, data)
    }

    /**
     * @param loading whether to show the loading view, or the activity's loading indicator when the fragment has none
     */
    protected open fun showLoading(loading: Boolean = true) {
        // Showing prefers the fragment's own loading view; hiding through showLoading(false) also
        // reports the screen as fully displayed, which a direct hideLoading call does not.
        if (loading) {
            val loadingView = loadingView
            if (loadingView != null) {
                loadingView.setVisible(true)
            } else {
                activity?.showLoading()
            }
        } else {
            hideLoading()
            reportFullyDisplayed()
        }
    }

    protected fun hideLoading() {
        // Same fallback as showLoading: the fragment's loading view if present, otherwise the
        // activity's indicator.
        val loadingView = loadingView
        if (loadingView != null) {
            loadingView.setVisible(false)
        } else {
            activity?.hideLoading()
        }
    }


    /**
     * Show a snackbar attached to the fragment
     *
     * @param messageId The message string resource to be shown
     */
    open fun showSnackbar(@StringRes messageId: Int) {
        // Anchors to the fragment view once it exists, otherwise falls back to the activity's
        // snackbar.
        if (view != null) {
            SnackbarUtil.show(requireView(), messageId)
        } else {
            activity?.showSnackbar(messageId)
        }
    }

    /**
     * Show a snackbar attached to the fragment
     *
     * @param message The message string to be shown
     */
    open fun showSnackbar(message: CharSequence, @DrawableRes icon: Int? = null) {
        if (view != null) {
            SnackbarUtil.show(requireView(), message, icon = icon)
        } else {
            // The activity fallback receives only the message, so the icon is shown only when the
            // fragment has a view.
            activity?.showSnackbar(message)
        }
    }

    override fun updateDialogState(
        dialogConfig: DialogConfig?,
        actionListener: WithDialog
    ) {
        // requireContext throws if this is called while detached.
        dialogHandler.updateDialogState(
            newDialogConfig = dialogConfig,
            actionListener = actionListener,
            context = requireContext(),
            colors = colors,
        )
    }

    protected fun hideSoftKeyboard() {
        // Both calls are made, since either the fragment's view or the activity may hold focus.
        view?.hideSoftKeyboard()
        activity?.hideSoftKeyboard()
    }

    fun isViewCreated(): Boolean {
        return view != null
    }

    open fun handleEvent(event: BaseActivityEvent) {
        // Snackbar, intent and keyboard events are handled here; every other event is forwarded to
        // the activity, and the !! throws if the fragment is detached.
        when (event) {
            is BaseActivityEvent.ShowSnackbar -> {
                showSnackbar(event.message.localize(requireContext()), event.icon)
            }
            is BaseActivityEvent.ActionIntent -> {
                try {
                    event.intent.startActivity(this, event.requestCode)
                } catch (e: ActivityNotFoundException) {
                    // A missing target activity is logged and shown to the user with the event's
                    // own error message, or a generic one when it has none.
                    val exception = RuntimeException("Failed to perform ActionIntent in BaseActivity", e)
                    logException(exception)
                    val errorMessageLabel = event.errorMessage?.localize(requireContext()) ?: getString(R.string.error_not_supported_generic)
                    showSnackbar(errorMessageLabel)
                }
            }
            is BaseActivityEvent.HideSoftKeyboard -> hideSoftKeyboard()
            else -> activity!!.handleEvent(event)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing a started fragment changes its visibility just as onStart and onStop
        // do.
        updateFragmentVisibility()
    }

    private fun updateFragmentVisibility() {
        // Visible only when started and not hidden; for example, a started but hidden fragment
        // reports false.
        setFragmentVisible(isFragmentStarted && !isHidden)
    }

    fun addFragmentVisibilityListener(listener: FragmentVisibilityListener) {
        fragmentVisibilityListeners.add(listener)
        // A new listener is told the current state at once, so it does not wait for the next
        // change.
        listener.onVisibilityChanged(isFragmentVisible())
    }

    fun removeFragmentVisibilityListener(listener: FragmentVisibilityListener) {
        fragmentVisibilityListeners.remove(listener)
    }

    /**
     * Called after the listeners on each real visibility change; the default does nothing.
     */
    protected open fun onFragmentVisibilityChanged(visible: Boolean) = Unit
}

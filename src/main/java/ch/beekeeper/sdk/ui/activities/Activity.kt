/*
 * Base activity for SDK screens that wires injection, lifecycle logging, window styling, open and
 * close transitions, and one managed dialog. onCreate injects first, applies the open transition,
 * runs the framework setup, records whether the activity was recreated and then colors the system
 * bars from the overridable properties. Start and stop drive the restarter, and pause drops
 * pending handler callbacks. Destroy flushes analytics, tears down everything the destroyer owns
 * and dismisses the dialog. updateDialogState keeps the current dialog config and window, so a
 * repeated config is ignored and a changed one updates the open dialog in place.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.logging.LoggingUtils
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableHandler
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.updateSystemBarsStyle
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import javax.inject.Inject

@Suppress("LeakingThis")
abstract class Activity : AppCompatActivity(), DialogManager {

    // Injects

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Flags

    open val hasTransparentStatusBar = false

    /**
     * True when onCreate got a saved state bundle, meaning the system rebuilt this activity
     * instead of starting it fresh; only this class can set it.
     */
    var isRecreated = false
        private set

    protected open val isStatusBarBackgroundDark = false

    protected open val isNavigationBarBackgroundDark = false

    /**
     * Defaults to the class name without a trailing "Activity", so LoginActivity logs as "Login".
     */
    protected open val screenName: String
        get() = javaClass.simpleName.removeSuffix("Activity")

    // Initialization

    private var dialogWindow: Dialog? = null
    private var dialogConfig: DialogConfig? = null
    protected val destroyer = Destroyer()
    val restarter = Restarter()
    open val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.Default

    // Exposed

    protected val handler = destroyer.own(DestroyableHandler())

    protected open val statusBarColor: Int
        get() = ContextCompat.getColor(this, R.color.background_white)

    protected open val navigationBarColor: Int
        get() = ContextCompat.getColor(this, R.color.background_white)

    /**
     * First child of the content frame, which is normally the root of the layout set with
     * setContentView; null before a layout is set.
     */
    val baseView: ViewGroup?
        get() = (findViewById<ViewGroup?>(android.R.id.content)?.getChildAt(0)) as ViewGroup?

    val context: Context
        get() = this

    /**
     * Falls back to a new empty Bundle when the intent has no extras, so anything written to that
     * fallback never reaches the intent.
     */
    val extras: Bundle
        get() = intent?.extras ?: Bundle()

    /**
     * inject runs before super.onCreate, so the injected fields exist for the framework setup, the
     * logging and the bar styling that follow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        overrideTransitions(starting = true)
        super.onCreate(savedInstanceState)
        logDebug("onCreate: $screenName (${LoggingUtils.serializeBundle(extras)})")

        // save and log state
        isRecreated = savedInstanceState != null
        logActivityState()

        // Lets the layout draw under the status bar while keeping insets stable; applied only when
        // a subclass opts in.
        if (hasTransparentStatusBar) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        applyColorsToSystemBars()
    }

    private fun logActivityState() {
        val activityName = this.localClassName
        Logging.setActivityState(activityName = activityName, isRecreated)
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart: $screenName")

        logActivityState()
        restarter.start()
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume: $screenName (${LoggingUtils.serializeBundle(extras)})")
    }

    override fun onPause() {
        super.onPause()
        logDebug("onPause: $screenName")
        // Drops every callback posted to the handler so delayed work does not run while the screen
        // is not in the foreground.
        handler.removeAllCallbacks()
    }

    override fun onStop() {
        super.onStop()
        logDebug("onStop: $screenName")
        restarter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy: $screenName")

        analytics.flush()
        // Destroys whatever was registered with destroyer.own, including the handler above.
        destroyer.destroy()

        dialogWindow?.dismiss()
    }

    override fun finish() {
        super.finish()
        overrideTransitions(starting = false)
    }

    abstract fun inject()

    //
    // System bars
    //

    open fun updateSystemBarColor(
        newColor: Int,
        colorGetter: () -> Int?,
        colorSetter: (Int) -> Unit,
    ) {
        // The getter returns null when there is no window, and null counts as changed, so the
        // setter is still called.
        val currentColor = colorGetter()
        val colorHasChanged = currentColor == null || currentColor != newColor
        if (colorHasChanged) {
            colorSetter(newColor)
        }
    }

    protected fun applyColorsToSystemBars() {
        // The bar color setters used below only take effect when the window draws the system bar
        // backgrounds itself.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        updateStatusBarColor(statusBarColor)

        updateNavigationBarColor(navigationBarColor)
    }

    private fun updateStatusBarColor(newColor: Int) {
        updateSystemBarColor(
            newColor = newColor,
            colorGetter = { window?.statusBarColor },
            colorSetter = { window?.statusBarColor = it }
        )

        // The light or dark icon style is applied again after each color change, so both bars keep
        // matching their flags.
        updateSystemBarsStyle(
            isStatusBarBackgroundDark,
            isNavigationBarBackgroundDark
        )
    }

    private fun updateNavigationBarColor(newColor: Int) {
        updateSystemBarColor(
            newColor = newColor,
            colorGetter = { window?.navigationBarColor },
            colorSetter = { window?.navigationBarColor = it }
        )

        updateSystemBarsStyle(
            isStatusBarBackgroundDark,
            isNavigationBarBackgroundDark
        )
    }

    //
    // Transitions
    //

    private fun overrideTransitions(starting: Boolean) {
        // SystemDefault never overrides; the two mixed types skip only the phase left to the
        // system: SystemOpenFadeOnClose on opening, FadeOnOpenSystemClose on closing.
        if (transitionType == ActivityTransitionType.SystemDefault) return
        if (transitionType == ActivityTransitionType.SystemOpenFadeOnClose && starting) return
        if (transitionType == ActivityTransitionType.FadeOnOpenSystemClose && !starting) return
        if (starting) {
            overridePendingTransition(transitionType.transitionOpenEnter, transitionType.transitionOpenExit)
        } else {
            overridePendingTransition(transitionType.transitionCloseEnter, transitionType.transitionCloseExit)
        }
    }

    //
    // Dialogs
    //

    override fun updateDialogState(dialogConfig: DialogConfig?, actionListener: WithDialog) {
        // Equal configs are ignored, so pushing the same state again does not rebuild or flicker
        // the dialog.
        if (dialogConfig == this.dialogConfig) { return }
        // Computed before the field is overwritten: it is true only if a dialog was already shown
        // for an earlier config.
        val isUpdate = this.dialogConfig != null && dialogWindow != null

        this.dialogConfig = dialogConfig
        when {
            dialogConfig == null -> {
                dialogWindow?.dismiss()
                dialogWindow = null
            }

            // Reuses the open window for the new config; when the earlier create returned null,
            // isUpdate is false and a new dialog is built and shown instead.
            isUpdate -> dialogWindow?.let { dialogConfig.updateDialog(this, it, actionListener) }

            else -> dialogWindow = dialogConfig.createDialog(this, actionListener, colors)?.apply { showIfPossible() }
        }
    }


}

/*
 * Shows a full-screen Compose splash with a tenant background colour, an optional icon and a
 * progress spinner until background app initialization signals completion, then authenticates the
 * user and forwards the launching intent to HomeActivity. The order in onCreate matters: it stamps
 * the creation time, installs the system splash screen and resolves the background colour before
 * calling super.onCreate, then builds the UI, hooks the splash exit and starts waiting on the
 * initializer. Each emission of the completion signal runs startUserAuthentication, and the auth
 * manager reports back through the listener overrides. On success the activity waits out any
 * remaining minimum display time, then forwards and finishes. isProgressBarVisible is Compose
 * state shared between the auth callbacks, dialog updates and the UI.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.colors.ColorUtils
import ch.beekeeper.sdk.core.utils.extensions.getElapsedRealtimeSince
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.pushnotifications.DynamicShortcutsHandler
import ch.beekeeper.sdk.ui.theme.compose.BeekeeperComposeTheme
import ch.beekeeper.sdk.ui.theme.compose.ComponentLibraryColors
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.installSplashScreenSafely
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.startActivityWithSplashScreenIcon
import ch.beekeeper.sdk.ui.utils.initialization.BackgroundAppInitializer
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers itself as the auth manager's event listener, so authentication outcomes return through
 * the onUser… and onAccountSwitchFailed overrides below.
 */
class SplashActivity : Activity(), ActivityNotProtectedByPinCode, ActivityAuthManager.EventListener {

    @Inject lateinit var activityAuthManagerFactory: ActivityAuthManagerFactory
    @Inject lateinit var backgroundAppInitializer: BackgroundAppInitializer

    /**
     * Stays 0 until onCreate runs; remainingDisplayTime measures the elapsed time from this stamp.
     */
    private var activityCreatedTime: Long = 0L

    /**
     * Black until onCreate resolves the tenant colour; the status and navigation bar colours read
     * this field through getters, so they follow later changes.
     */
    internal var splashScreenBackgroundColor: Int = android.graphics.Color.BLACK

    /**
     * Lazy, so the lateinit factory is not read when the activity is constructed, only on the
     * first startAuthentication call.
     */
    private val activityAuthManager by lazy { activityAuthManagerFactory.create(this, this) }

    /**
     * A minimum display time applies only when the launching intent carries data; any other launch
     * gets 0, meaning no wait.
     */
    private val minTransitionDuration: Long
        get() = if (intent.data != null)
            resources.getInteger(R.integer.activity_transition_time_default).toLong()
        else 0L

    /**
     * Reading this inside setContent makes the spinner recompose on each change; only this class
     * can write it.
     */
    internal var isProgressBarVisible by mutableStateOf(true)
        private set

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override val statusBarColor: Int get() = splashScreenBackgroundColor

    override val navigationBarColor: Int get() = splashScreenBackgroundColor

    override val transitionType: ActivityTransitionType =
        ActivityTransitionType.SystemOpenFadeOnClose

    override fun onCreate(savedInstanceState: Bundle?) {
        // elapsedRealtime counts the time since boot, including time in deep sleep
        activityCreatedTime = SystemClock.elapsedRealtime()

        // Must run before super.onCreate; the result may be null, and setupSplashScreenExit
        // handles that case.
        val splashScreen = installSplashScreenSafely()

        // Falls back to the white background colour when the app defines no splash background.
        splashScreenBackgroundColor =
            AppUtil.getSplashScreenBackground(this) ?: color(R.color.background_white)

        super.onCreate(savedInstanceState)

        // The UI is set before waiting starts, so the spinner exists by the time an auth callback
        // hides it.
        setupUI()
        setupSplashScreenExit(splashScreen)
        waitForBackgroundAppInitialization()
    }

    private fun setupUI() {
        val splashScreenIconId = AppUtil.getSplashScreenIconId(this)
        // Computed once, outside the composition, from the resolved background.
        val progressBarColor = getContrastColor(splashScreenBackgroundColor)

        setContent {
            BeekeeperComposeTheme(colors.composeModernTenantColors) {
                Box(
                    modifier = Modifier
                        .then(Modifier.background(Color(splashScreenBackgroundColor)))
                        .then(Modifier.fillMaxSize()),
                    contentAlignment = Alignment.Center
                ) {
                    if (splashScreenIconId != null) {
                        Image(
                            painter = painterResource(splashScreenIconId),
                            contentDescription = "App Icon",
                            modifier = Modifier.then(Modifier.size(ICON_SIZE)),
                            alignment = Alignment.Center
                        )
                    }
                }
                // A second full-size Box is stacked over the icon box, so the spinner is aligned
                // to the bottom of the screen independently of the icon.
                if (isProgressBarVisible) {
                    Box(
                        modifier = Modifier.then(Modifier.fillMaxSize()),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        val configuration = LocalConfiguration.current
                        val screenHeightDp = configuration.screenHeightDp.dp

                        // Top edge of the centred icon. For example, an 800dp screen gives 400 −
                        // 144 = 256dp.
                        val iconTopY = remember(screenHeightDp) {
                            (screenHeightDp / 2f) - (ICON_SIZE / 2f)
                        }

                        val progressBarBottomPadding = remember(iconTopY) {
                            // Halving the icon's top gap puts the spinner roughly midway between
                            // the icon's bottom edge and the screen's bottom edge (256 → 128dp
                            // padding). On short screens iconTopY can be negative (200dp gives
                            // −44), so standard16 sets the floor.
                            maxOf(MaterialDimensions.standard16, iconTopY) / 2f
                        }

                        CircularProgressIndicator(
                            modifier = Modifier.then(Modifier
                                .padding(bottom = progressBarBottomPadding)
                                .size(MaterialDimensions.standard40)
                            ),
                            color = Color(progressBarColor)
                        )
                    }
                }
            }
        }
    }

    private fun waitForBackgroundAppInitialization() {
        lifecycleScope.launch {
            // Runs once per emission; the collector lives in lifecycleScope and is cancelled when
            // the activity is destroyed.
            backgroundAppInitializer.completionSignal.collect {
                logInfo("Background app initialization completed. Starting user authentication...")
                startUserAuthentication()
            }
        }
    }

    internal fun startUserAuthentication() {
        // A missing shortcut extra becomes an empty string, and the result can be null, as the ?.
        // below shows.
        val shortcutId = DynamicShortcutsHandler.ShortcutId.fromSystemShortcutId(
            intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID).orEmpty()
        )
        // The push-notification user id takes precedence over the shortcut's user; when both are
        // absent, null is passed to the auth manager.
        val userId = extras.getString("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.userId")
            ?: shortcutId?.userId
        activityAuthManager.startAuthentication(userId)
    }

    override fun onAccountSwitchFailed() {
        Toast.makeText(
            this,
            R.string.error_message_switch_account_non_existing,
            Toast.LENGTH_SHORT
        ).show()

        // Drops the shortcut id so that a later startUserAuthentication call on this intent does
        // not pick the failed account again.
        intent.removeExtra(Intent.EXTRA_SHORTCUT_ID)
    }

    override fun onUserAuthenticated() {
        isProgressBarVisible = false
        lifecycleScope.launch {
            // For example, with a 300 ms minimum and 120 ms already elapsed, this waits 180 ms.
            // When the minimum is 0, the value is negative and there is no delay.
            val remainingTime = remainingDisplayTime
            if (remainingTime > 0) {
                logDebug("Waiting for $remainingTime ms to start HomeActivity...")
                delay(remainingTime)
            }
            IntentUtils.prepareIntentForForwarding(intent, this@SplashActivity, HomeActivity::class.java)
                .startActivityWithSplashScreenIcon(this@SplashActivity)
            // Finishing removes the splash from the back stack, so Back from HomeActivity does not
            // return here.
            finish()
        }
    }

    private val remainingDisplayTime: Long
        get() {
            val elapsedSinceCreation = activityCreatedTime.getElapsedRealtimeSince().inWholeMilliseconds
            return minTransitionDuration - elapsedSinceCreation
        }

    override fun onUserNotAuthenticated() {
        isProgressBarVisible = false
    }

    private fun setupSplashScreenExit(splashScreen: SplashScreen?) {
        // Consuming every inset keeps the splash content from being padded for the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }
        // The splash is null when it was not installed; in that case no exit listener is set, and
        // the bar colours are applied only after the system splash is removed.
        splashScreen?.setOnExitAnimationListener { screen ->
            screen.remove()
            applyColorsToSystemBars()
        }
    }

    private fun getContrastColor(splashScreenBackgroundColor: Int): Int {
        // A pure white background uses the library's primary colour for the spinner, and any other
        // background uses a computed on-colour.
        return if (splashScreenBackgroundColor == android.graphics.Color.WHITE) ComponentLibraryColors.primary.toArgb()
        else ColorUtils.calculateOnColor(splashScreenBackgroundColor)
    }

    override fun updateDialogState(dialogConfig: DialogConfig?, actionListener: WithDialog) {
        super.updateDialogState(dialogConfig, actionListener)
        // Hides the spinner while a dialog is shown and shows it again once the dialog config is
        // cleared to null.
        isProgressBarVisible = dialogConfig == null
    }

    internal companion object {
        /**
         * Shared by the icon size and the spinner-position calculation, so changing it moves both.
         */
        internal val ICON_SIZE = 288.dp
    }
}

/*
 * Extends Activity with small UI helpers that read launch state, show an error or finish, theme
 * Compose content and style the system bars from their current colors. The bar styling sets icon
 * appearance both through WindowCompat's insets controller and through the legacy decorView
 * visibility flags.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import ch.beekeeper.sdk.core.utils.colors.isDarkColor
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.theme.compose.BeekeeperComposeTheme
import ch.beekeeper.sdk.ui.theme.compose.ComposeModernTenantColors

val Activity.context: Context
    get() = this

/**
 * Never null: a missing intent or missing extras yields a new empty Bundle.
 */
val Activity.extras: Bundle
    get() = intent?.extras ?: Bundle()

@Deprecated("Use DialogConfig and use cases instead to create and show dialogs, and keep track of them in a view state")
fun Activity.showErrorDialog(@StringRes message: Int? = null) {
    // Dismissing the dialog, including through the OK button, finishes the activity; without a
    // message the generic load error string is shown.
    val errorDialog = AlertDialog.Builder(context)
        .setMessage(message ?: R.string.error_failed_to_load)
        .setNegativeButton(R.string.btn_ok, null)
        .setOnDismissListener { this.finish() }

    if (errorDialog.showIfPossible() == null) {
        // The dialog could not be shown, so close the activity directly.
        this.finish()
    }
}

/**
 * Accepts a null receiver: false for null as well as for finishing or destroyed activities.
 */
val Activity?.isOperational: Boolean
    get() = this != null && !isFinishing && !isDestroyed

/**
 * Wraps the given content in BeekeeperComposeTheme with the tenant colors and the modern flag.
 */
fun ComponentActivity.setContent(
    colors: ComposeModernTenantColors,
    useModernStyle: Boolean,
    content: @Composable () -> Unit,
) {
    setContent {
        BeekeeperComposeTheme(
            tenantColors = colors,
            modern = useModernStyle,
            content = content,
        )
    }
}

fun Activity.updateSystemBarsStyle(
    isStatusBarBackgroundDark: Boolean,
    isNavigationBackgroundDark: Boolean,
) {
    // Does nothing when the activity has no window.
    val window = window ?: return
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)

    // Dark icons are chosen when a bar's current color is judged not dark, with the caller's flag
    // passed along to isDarkColor.
    val statusBarDarkIcons = window.statusBarColor.shouldUseDarkSystemBarIcons(isStatusBarBackgroundDark)
    val navigationBarDarkIcons = window.navigationBarColor.shouldUseDarkSystemBarIcons(isNavigationBackgroundDark)

    insetsController.isAppearanceLightStatusBars = statusBarDarkIcons
    insetsController.isAppearanceLightNavigationBars = navigationBarDarkIcons

    // Builds the legacy light-bar flags; when neither bar wants dark icons it is null and the
    // decorView flags are left as they were.
    val visibility = when {
        statusBarDarkIcons && navigationBarDarkIcons -> {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        statusBarDarkIcons -> {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        navigationBarDarkIcons -> {
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        else -> null
    }

    if (visibility != null) {
        // Clears both light-bar bits before OR-ing in the new ones; e.g. flags with both bits set
        // and only dark status icons end with just the status bit.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility
            .and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            .and(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
            .or(visibility)
    }
}

private fun Int.shouldUseDarkSystemBarIcons(isBackgroundDark: Boolean): Boolean {
    return !Color(this).isDarkColor(isBackgroundDark)
}

/**
 * Indicates if the device screen [android.util.DisplayMetrics.densityDpi] is [android.util.DisplayMetrics.DENSITY_LOW]
 * or less.
 */
fun Activity.isLowResolutionDevice(): Boolean {
    return context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_LOW
}

fun Activity.openAppSettings() {
    startActivity(
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = "package:$packageName".toUri()
            addCategory(Intent.CATEGORY_DEFAULT)
            // These flags keep the settings screen out of the back stack and the recents list.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
    )
}

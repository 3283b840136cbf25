package ch.beekeeper.sdk.ui.pushnotifications

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.fragments.PushNotificationAvailabilityFragment
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Alerts users depending on the availability of their Google Services and
 * the status of push notifications.
 **/
class PushNotificationAvailabilityChecker(private val context: Context) {

    @Inject
    lateinit var notificationPermissionRepository: NotificationPermissionRepository

    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Field injection runs here, so both lateinit properties are set before any prompt method can
     * read them.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Alert the user if Google Services are not installed or not up to date.
     * Only prompt once.
     */
    fun promptPlayStoreServicesAvailabilityIfNecessary() {
        // Prompt once, the user already accepted the error.
        if (preferences.acceptedPlayServicesError) return

        // Any result other than SUCCESS counts as unavailable, including services that are present
        // but outdated or disabled.
        if (!isPlayServicesAvailable()) {
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.error_google_play_service_title)
                .setMessage(R.string.error_google_play_service_message)
                .setPositiveButton(R.string.btn_ok) { _, _ ->
                    preferences.acceptedPlayServicesError = true
                }

            // The flag is set only from the OK button, so dismissing the dialog another way lets
            // it appear again on a later call.
            dialog.showIfPossible()
        }
    }

    /**
     * If push notifications are not enabled, depending on Android version
     * present either the OS default prompt or a custom one.
     */
    fun promptActivatePushNotificationIfNecessary(
        activity: Activity, permissionManager: PermissionManager
    ) {
        // Check if the prompts are disabled
        if (!notificationPermissionRepository.isPromptAvailable()) return

        // Check if Play services are available
        if (!isPlayServicesAvailable()) return

        // Check if notifications are enabled on the device.
        if (context.areNotificationsEnabled) {
            // Notifications are enabled, Reset prefs to show the prompt when disabling it.
            notificationPermissionRepository.reset()
            // Resetting on every enabled check means a later disable is treated as a fresh case
            // and prompts again.
            return
        }

        // Below Android 13 there is no runtime notification permission to request, so only the
        // custom prompt can help.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13.0 and above, request notification permission.
            if (!permissionManager.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.POST_NOTIFICATIONS)) {
                // No rationale needed, show the OS default prompt.
                permissionManager.requestNotificationPermission()
                // The OS dialog replaces the custom prompt, so the fragment is never shown in the
                // same call.
                return
            }
        }

        // If a rationale is needed or on a lower version, show the custom prompt.
        PushNotificationAvailabilityFragment.Builder().build().show(
            activity.supportFragmentManager, "PushNotificationAvailabilityFragment")
    }

    private fun isPlayServicesAvailable(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        return availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    companion object {
        /**
         * Three seconds.
         */
        val DISPLAY_DELAY = 3.toDuration(DurationUnit.SECONDS)
    }
}

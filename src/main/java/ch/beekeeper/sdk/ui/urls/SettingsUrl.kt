/*
 * Routes the settings URLs to one of three screens, chosen by the path segment after /settings:
 * the profile editor, notification settings, or the general settings screen. The section getter
 * feeds the when in execute, and each branch calls a private helper that starts the matching
 * activity.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.ui.activities.ProfileActivity
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity

class SettingsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/settings",
            "/settings/profile",
            "/settings/account",
            "/settings/notifications",
        )

        private const val PATH_ACCOUNT_SETTINGS = "account"
        private const val PATH_NOTIFICATION_SETTINGS = "notifications"
        private const val PATH_PROFILE_SETTINGS = "profile"
    }

    /**
     * Index 1 is the segment after settings: /settings/notifications gives notifications, while a
     * bare /settings has one segment and gives null.
     */
    val section: String?
        get() = url.pathSegments.getOrNull(1)

    override fun execute(context: Context) {
        when (section) {
            PATH_PROFILE_SETTINGS -> openProfileEditor(context)
            PATH_NOTIFICATION_SETTINGS -> openNotificationSettings(context)
            // Account settings and any other or null section, including a bare /settings, open the
            // same general settings screen.
            PATH_ACCOUNT_SETTINGS -> openSettings(context)
            else -> openSettings(context)
        }
    }

    private fun openSettings(context: Context) {
        SettingsActivity.IntentBuilder().startActivity(context)
    }

    private fun openProfileEditor(context: Context) {
        // The profile builder gets null here, the same argument ProfileUrl passes in edit mode.
        ProfileActivity.IntentBuilder(null).startActivity(context)
    }

    private fun openNotificationSettings(context: Context) {
        NotificationSettingsActivity.IntentBuilder().startActivity(context)
    }
}

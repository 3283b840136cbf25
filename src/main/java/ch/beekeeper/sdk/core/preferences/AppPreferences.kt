/*
 * Stores app-wide flags and identifiers in the app_preferences file through the typed getters and
 * setters inherited from PreferenceEditor. The installation id is read under a lock. When it is
 * absent, it is first copied from the legacy id held by UserPreferences and only otherwise
 * generated, so a device that already has an id keeps it. Blocked users and posts are written with
 * a synchronous commit, while every other setter here uses the asynchronous default.
 */
package ch.beekeeper.sdk.core.preferences

import android.content.Context

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.UUIDUtils

import javax.inject.Inject

/**
 * Secondary preferences.
 */
@CoreScope
class AppPreferences @Inject constructor(
    context: Context,
    private val userPreferences: UserPreferences
) : PreferenceEditor(context) {

    override val settingsName: String = PREF_NAME

    /**
     * Resolved in three steps: the stored id, then a migrated legacy id, then a fresh UUID with
     * its hyphens removed, which is stored before it is returned. The lock keeps two threads from
     * both finding no id and storing different ones.
     */
    val installationId: String
        get() = synchronized(MONITOR) {
            getString(PREF_KEY_INSTALLATION_ID, null)
                ?: migrateInstallationIdIfNeeded()
                ?: UUIDUtils.createUUID().replace("-", "").also { id ->
                    setString(PREF_KEY_INSTALLATION_ID, id)
                }
        }

    /**
     * Returns null when UserPreferences has no legacy id; otherwise it copies that id under the
     * new key, so later reads stop at the first step.
     */
    private fun migrateInstallationIdIfNeeded(): String? = userPreferences.uniqueDeviceId?.also { id ->
        setString(PREF_KEY_INSTALLATION_ID, id)
    }

    var loggedOutBefore: Boolean
        get() = getBoolean(PREF_KEY_LOGGED_OUT_BEFORE, false)
        set(loggedOut) = setBoolean(PREF_KEY_LOGGED_OUT_BEFORE, loggedOut)

    var onboardingTourShown: Boolean
        get() = getBoolean(PREF_ONBOARDING_TOUR_SHOWN, false)
        set(value) = setBoolean(PREF_ONBOARDING_TOUR_SHOWN, value)

    var onboardingVideoShown: Boolean
        get() = getBoolean(PREF_ONBOARDING_VIDEO_SHOWN, false)
        set(value) = setBoolean(PREF_ONBOARDING_VIDEO_SHOWN, value)

    @Deprecated(
        message = "This was moved to [PinCodeProperties] in [UserCredentials]. " +
            "[MigrateLegacyLoggedInAccountsUseCase] still uses this to migrate old accounts. ",
    )
    var pinCodeBiometricAuthEnabled: Boolean
        get() = getBoolean(PREF_PIN_CODE_BIOMETRIC_AUTH_ENABLED, false)
        set(value) = setBoolean(PREF_PIN_CODE_BIOMETRIC_AUTH_ENABLED, value)

    var numberOfRecentCrashes: Int
        get() = getInt(PREF_KEY_NUMBER_OF_RECENT_CRASHES, 0)
        set(value) = setInt(PREF_KEY_NUMBER_OF_RECENT_CRASHES, value)

    @Deprecated("Experimental feature, use with care.")
    var blockedUsers: Set<String>
        get() = getStringSet(PREF_KEY_BLOCKED_USERS, emptySet()).orEmpty()
        set(value) = setStringSet(PREF_KEY_BLOCKED_USERS, value, blocking = true)

    /**
     * Stored as strings because preferences hold only string sets; entries that are not integers
     * are dropped on read, so {"12", "x"} reads back as {12}.
     */
    @Deprecated("Experimental feature, use with care.")
    var blockedPosts: Set<Int>
        get() = getStringSet(PREF_KEY_BLOCKED_POSTS, emptySet()).orEmpty()
            .mapNotNull { it.toIntOrNull() }
            .toSet()
        set(value) = setStringSet(PREF_KEY_BLOCKED_POSTS, value.map { it.toString() }.toSet(), blocking = true)

    var draftCommentImageFileId: String?
        get() = getString(PREF_KEY_DRAFT_COMMENT_IMAGE_FILE_ID, null)
        set(value) = setString(PREF_KEY_DRAFT_COMMENT_IMAGE_FILE_ID, value)

    companion object {

        // Lock for installationId; because it lives in the companion object, it is shared across
        // all instances.
        private val MONITOR = Object()

        private const val PREF_NAME = "app_preferences"

        private const val PREF_KEY_INSTALLATION_ID = "installation_id"
        private const val PREF_KEY_LOGGED_OUT_BEFORE = "logged_out_before"
        private const val PREF_ONBOARDING_TOUR_SHOWN = "onboarding_tour_shown"
        private const val PREF_ONBOARDING_VIDEO_SHOWN = "onboarding_video_shown"
        private const val PREF_PIN_CODE_BIOMETRIC_AUTH_ENABLED = "pin_code_biometric_auth_enabled"

        private const val PREF_KEY_NUMBER_OF_RECENT_CRASHES = "number_of_recent_crashes"
        const val PREF_KEY_BLOCKED_USERS = "blocked_users"
        const val PREF_KEY_BLOCKED_POSTS = "blocked_posts"

        const val PREF_KEY_DRAFT_COMMENT_IMAGE_FILE_ID = "draft_comment_image_file_id"

    }
}

package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context

import ch.beekeeper.sdk.core.preferences.PreferenceEditor
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope

import javax.inject.Inject

@UIScope
class NotificationPermissionPreferenceEditor @Inject constructor(
    context: Context
) : PreferenceEditor(context) {

    /**
     * Both keys live in this settings file. Renaming it loses the stored counter and time.
     */
    override val settingsName = "NotificationPermission"

    /**
     * Number of times the user was prompted for the push notification permission.
     * Used to back off further prompts for a period of time.
     */
    var counter: Int
        get() = getInt(PRE_PERMISSION_COUNTER, 0)
        set(value) = setInt(PRE_PERMISSION_COUNTER, value)

    /**
     * Epoch milliseconds of the last prompt. The value is 0 until the first prompt, so the first
     * check passes.
     */
    var timeStamp: Long
        get() = getLong(PRE_PERMISSION_TIME, 0L)
        set(value) = setLong(PRE_PERMISSION_TIME, value)

    fun reset() {
        // Clears both the counter and the time stamp.
        clear()
    }

    private companion object {
        const val PRE_PERMISSION_COUNTER = "prePermissionCounter"
        const val PRE_PERMISSION_TIME = "prePermissionTimeStamp"
    }
}

/*
 * Extension helpers that build an intent to open the app's notification settings and post
 * notifications only while the user has them enabled. showNotification looks up the
 * NotificationManager and goes through the guarded notify.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

internal val Context.notificationSettingsIntent: Intent
    get() = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        // Passes the app's uid to the settings screen as well as its package name.
        putExtra("app_uid", applicationInfo.uid)
    }

internal val Context.areNotificationsEnabled: Boolean
    get() = NotificationManagerCompat.from(this).areNotificationsEnabled()

internal fun NotificationManager.notify(context: Context, notificationId: Int, notification: Notification) {
    // When notifications are disabled for the app, posting is skipped silently.
    if (context.areNotificationsEnabled) {
        notify(notificationId, notification)
    }
}

/**
 * Evaluates to null without posting when no NotificationManager service is available.
 */
internal fun Context.showNotification(notificationId: Int, notification: Notification) =
    notificationManager?.notify(this, notificationId, notification)

internal val Context.notificationManager: NotificationManager?
    get() = ContextCompat.getSystemService(this, NotificationManager::class.java)

/*
 * Builds ongoing, auto-cancelling notifications on a given channel that open the app's launch
 * activity when tapped. createOngoingNotification gets the content intent from
 * getDefaultContentIntent and an icon from getSmallIconCompat, then chains optional text, progress
 * and an action onto one NotificationCompat builder. The app icon bitmap is loaded once, on first
 * need, and reused by later calls.
 */
package ch.beekeeper.sdk.core.pushnotifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.extensions.convertToBitmap
import javax.inject.Inject

@CoreScope
class SystemNotificationsCreator @Inject constructor(
    private val context: Context
) {

    companion object {
        private const val NO_REQUEST_CODE = 0
    }

    /**
     * Loaded on first access; stays null when AppUtil finds no icon, which makes
     * getSmallIconCompat fall back.
     */
    private val appIcon: Bitmap? by lazy {
        AppUtil.getAppIcon(context)?.convertToBitmap()
    }

    fun createOngoingNotification(
        channelId: String,
        title: String,
        text: String? = null,
        @DrawableRes smallIcon: Int? = null,
        withInfiniteProgressBar: Boolean = false,
        progressPercentage: Int? = null,
        action: NotificationCompat.Action? = null
    ): Notification {
        val pendingIntent = getDefaultContentIntent()
        val smallIconCompat = getSmallIconCompat(smallIcon)

        return NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setTicker(title)
            .apply {
                if (text != null) {
                    setContentText(text)
                    setStyle(NotificationCompat.BigTextStyle().bigText(text))
                }
            }
            .apply {
                if (withInfiniteProgressBar) {
                    setProgress(0, 0, true)
                }
            }
            .apply {
                // Runs after the infinite-bar step, so when both are given the determinate bar
                // wins; a value of 40 shows 40 of 100.
                if (progressPercentage != null) {
                    setProgress(100, progressPercentage, false)
                }
            }
            .run { action?.let { this.addAction(it) } ?: this }
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setSmallIcon(smallIconCompat)
            .setOngoing(true)
            .build()
    }

    private fun getDefaultContentIntent(): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // A fixed request code with FLAG_UPDATE_CURRENT makes repeated calls resolve to the same
        // PendingIntent, updated in place.
        return PendingIntent.getActivity(
            context,
            NO_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Prefers the explicit resource, then the cached app icon, then a transparent color resource.
     */
    private fun getSmallIconCompat(customIcon: Int?): IconCompat {
        return when {
            customIcon != null -> {
                IconCompat.createWithResource(context, customIcon)
            }
            appIcon != null -> {
                IconCompat.createWithBitmap(appIcon!!)
            }
            else -> {
                IconCompat.createWithResource(context, android.R.color.transparent)
            }
        }
    }
}

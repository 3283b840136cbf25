package ch.beekeeper.sdk.ui.pushnotifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.pm.ShortcutManagerCompat

import ch.beekeeper.sdk.core.authentication.mappers.toUserCredentials
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.extensions.convertToBitmap
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.SplashActivity
import ch.beekeeper.sdk.ui.authentication.extensions.findAccountDetailsForUser
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pushnotifications.usecases.GetNotificationSubTextUseCase

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

@UIScope
class PushNotificationPublisher @Inject constructor(
    private val context: Context,
    private val beekeeperColors: BeekeeperColors,
    private val pushNotificationsHelper: PushNotificationHelper,
    private val loadAllAccountsDetailsUseCase: LoadAllAccountsDetailsUseCase,
    private val pushNotificationChannels: PushNotificationChannels,
    private val dynamicShortcutsHandler: DynamicShortcutsHandler,
    private val getNotificationSubTextUseCase: GetNotificationSubTextUseCase,
    private val beekeeperConfig: BeekeeperConfig,
) {

    private val notificationManager = context.notificationManager
    private val appIcon: Bitmap? = AppUtil.getAppIcon(context)?.convertToBitmap()

    /**
     * Displays a push notification.
     *
     * @param [shouldAlert] Whether the notification should alert the user.
     */
    fun publish(
        userId: String,
        category: BeekeeperPushNotificationCategory,
        notifications: List<PushNotificationDTO>,
        notificationId: Int,
        shouldAlert: Boolean,
        allowNetworkOperations: Boolean,
        shortcutRank: Int?,
    ) {
        // Resolved before the empty-list check so that the summary id is known on every path;
        // runBlocking blocks the calling thread until the suspend lookup returns, so publish must
        // not be called on the main thread.
        val summaryNotificationId = runBlocking { category.summaryNotificationId(pushNotificationChannels, userId) }

        val mostRecentNotification = notifications.lastOrNull()
        // An empty list means nothing is left to show for this id, so any notification already
        // posted under it is removed instead of being rebuilt.
        if (mostRecentNotification == null) {
            notificationManager?.cancel(notificationId)
            return
        }

        val totalNumberOfNotifications = notifications.size
        val notificationTitle = pushNotificationsHelper.findTitle(mostRecentNotification, totalNumberOfNotifications)
        val notificationMessage = pushNotificationsHelper.findMessage(mostRecentNotification, totalNumberOfNotifications)
        // With no message the method returns before anything is posted, so a notification already
        // visible under this id stays unchanged.
        if (notificationMessage == null) {
            // No message text to show on the notification has been found.
            return
        }
        val trackingType = mostRecentNotification.trackingType

        // This intent will be sent with the notification, to be fired when the user clicks on it
        val pushIntent = Intent(context, SplashActivity::class.java).apply {
            data = pushNotificationsHelper.findUriForNotifications(notifications)
            // Only keeps a single instance of an activity started by the intent
            // If that activity is already running the SplashActivity the old activity
            // will be passed to onNewIntent
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.userId", userId)
            putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.notificationId", notificationId)
            putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType", trackingType)
            putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp", true)
        }
        // notificationId is the request code, so each notification gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with the same id and data.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            pushIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val userCredentials: UserCredentials

        // Blocks until every account is loaded, because the credentials are needed to fetch
        // avatars and to build the shortcut below.
        val loadAccountDetailsResult = runBlocking {
            loadAllAccountsDetailsUseCase(LoadAllAccountsDetailsUseCase.Params())
        }

        loadAccountDetailsResult.exceptionOrNull()?.let {
            logError("Couldn't find the account linked to the push notification: ${Log.getStackTraceString(it)}")
        }

        // If loading fails or no account matches userId, nothing is posted; the failure is only
        // logged above.
        val allAccountsDetails = loadAccountDetailsResult.getOrNull() ?: return

        val allAccounts = allAccountsDetails.map { it.account }

        val accountDetails = allAccountsDetails.findAccountDetailsForUser(userId) ?: return
        val account = accountDetails.account
        userCredentials = accountDetails.credentialsBundle.toUserCredentials(accountDetails.account.accountName)

        // A sender on the newest notification is what marks the conversation as a group for the
        // messaging style.
        val isGroup = mostRecentNotification.sender != null
        // A null style means the helper could not build content, and nothing is posted in that
        // case.
        val style = getNotificationStyle(
            category = category,
            notifications = notifications,
            isGroup = isGroup,
            allowNetworkOperations = allowNetworkOperations,
            userCredentials = userCredentials,
        ) ?: return

        // Computed once and reused for both the notification and the dynamic shortcut, so a
        // network fetch happens at most once here.
        val largeIcon = getLargeIcon(notifications, allowNetworkOperations, userCredentials)

        val shortcutInfo = dynamicShortcutsHandler.generateDynamicShortcutIfNeeded(
            mostRecentNotification, largeIcon, allowNetworkOperations, pushIntent, shortcutRank, userCredentials
        )

        shortcutInfo?.let {
            try {
                // Shortcut publishing can throw, for example when a launcher rate limit is
                // reached; the notification is still posted without it.
                ShortcutManagerCompat.pushDynamicShortcut(context, it)
            } catch (e: Throwable) {
                // This will prevent any exceptions to crash the app
                Logging.exception(javaClass.name, e)
            }
        }

        // Notification channel
        val notificationChannelId = category.notificationChannelId(pushNotificationChannels, account)
        val subText = getNotificationSubTextUseCase(GetNotificationSubTextUseCase.Params(userId, allAccounts))
        val smallIcon = if (beekeeperConfig.isSelfServiceApp()) {
            R.drawable.ic_notification_small_self_service_app
        } else {
            R.drawable.ic_notification_small_custom_app
        }

        // Checked before notify so that an update to a visible notification can be kept quiet with
        // setOnlyAlertOnce, while a new one is made silent.
        val alreadyVisibleNotification = notificationManager?.activeNotifications?.any { it.id == notificationId } ?: false

        // Android uses the alphabetical order of the sort key in order to sort notifications
        // `Long.MAX_VALUE - time` is used to make the most recent notification appear first in the group
        val sortKey = Long.MAX_VALUE - mostRecentNotification.created.time
        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setStyle(style)
            .setAutoCancel(true)
            .setWhen(mostRecentNotification.created.time)
            .setShowWhen(true)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(getDismissIntent(notificationId, userId))
            .setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setTicker(notificationMessage)
            .setColor(beekeeperColors.link)
            .setNumber(totalNumberOfNotifications)
            .setSmallIcon(smallIcon)
            .setLargeIcon(largeIcon)
            .setSubText(subText)
            .setLights(beekeeperColors.link, 500, 2000)
            .apply {
                // setOnlyAlertOnce(true) stops an update from sounding again, while setSilent is
                // used for a first post that should not alert.
                if (alreadyVisibleNotification) {
                    setOnlyAlertOnce(!shouldAlert)
                } else {
                    setSilent(!shouldAlert)
                }
            }
            .setSound(category.soundUri)
            .setSortKey(sortKey.toString())
            .setPriority(category.legacyNotificationPriority(pushNotificationChannels))
            .setCategory(category.androidNotificationCategory)
            .setGroup(notificationChannelId)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .apply {
                // Linking the shortcut id lets the system tie this notification to the
                // conversation shortcut.
                shortcutInfo?.id?.let { shortcutId -> setShortcutId(shortcutId) }
            }

        val builtNotification = builder.build()
        notificationManager?.let {
            // Publishes the notification
            it.notify(
                context,
                notificationId,
                builtNotification
            )
        }

        // Only if a summary notification id is not null
        if (summaryNotificationId != null) {
            // This intent will be sent with the summary notification, to be fired when the user clicks on it
            val summaryIntent = Intent(context, SplashActivity::class.java).apply {
                // The summary opens the group URI of the newest notification, not the URI of a
                // single item.
                data = mostRecentNotification.groupUri
                putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.userId", userId)
                putExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.OpenInApp", true)
                // Only keeps a single instance of an activity started by the intent
                // If that activity is already running the SplashActivity the old activity
                // will be passed to onNewIntent
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // The summary id is used as the request code so that its PendingIntent does not
            // collide with the child intents, as long as the ids differ.
            val summaryNotificationPendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                summaryNotificationId,
                summaryIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The summary shares the channel and group key of the children; setGroupSummary makes
            // it the header that collapses them.
            val summaryNotification = NotificationCompat.Builder(context, notificationChannelId)
                .setSmallIcon(smallIcon)
                .setStyle(
                    NotificationCompat.InboxStyle()
                        .setSummaryText(context.getString(category.summaryTitleResId))
                )
                .setLargeIcon(appIcon)
                .setColor(beekeeperColors.link)
                .setSubText(subText)
                .setContentIntent(summaryNotificationPendingIntent)
                .setLights(beekeeperColors.link, 500, 2000)
                .setCategory(category.androidNotificationCategory)
                .setGroup(notificationChannelId)
                .setGroupSummary(true)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .build()
            notificationManager?.let {
                // Publishes the summary notification
                it.notify(
                    context,
                    summaryNotificationId,
                    summaryNotification
                )
            }
        }
    }

    /**
     * Cancels the summary push notification of the given [category] for the given [userId].
     */
    fun cancelSummaryNotification(userId: String, category: BeekeeperPushNotificationCategory) {
        // This is the same id lookup that publish uses, so it cancels the summary that publish
        // posted for this user and category.
        val summaryNotificationId = runBlocking { category.summaryNotificationId(pushNotificationChannels, userId) }
        summaryNotificationId?.let {
            notificationManager?.cancel(it)
        }
    }

    /**
     * Cancels the push notification with the given [notificationId].
     */
    fun cancelNotification(notificationId: Int) {
        notificationManager?.cancel(notificationId)
    }

    /**
     * Returns a notification style based on the category and the number of push notifications received.
     */
    private fun getNotificationStyle(
        category: BeekeeperPushNotificationCategory,
        notifications: List<PushNotificationDTO>,
        isGroup: Boolean,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
    ): NotificationCompat.Style? {
        // The messaging style takes precedence whatever the count; otherwise one notification gets
        // the single style and several get the multi-line list.
        return if (category.usesMessagingStyle) {
            pushNotificationsHelper.getMessagingStyle(notifications, isGroup, allowNetworkOperations, userCredentials)
        } else if (notifications.size == 1) {
            // Style for a single notification
            pushNotificationsHelper.getStyleForSingleNotification(notifications.first(), allowNetworkOperations, userCredentials)
        } else {
            // Style to show details in a multi line format
            pushNotificationsHelper.getStyleForMultiLineNotification(notifications)
        }
    }

    /**
     * Returns the large icon bitmap to set on the notification.
     * If the large icon could not be downloaded the app icon bitmap is returned.
     */
    private fun getLargeIcon(
        notifications: List<PushNotificationDTO>,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
    ): Bitmap? {
        var largeIcon: Bitmap? = null
        pushNotificationsHelper.findAvatarUriForNotifications(notifications)?.let { largeIconUri ->
            largeIcon = pushNotificationsHelper.fetchLargeIcon(largeIconUri, allowNetworkOperations, userCredentials)
        }
        // Falls back to the app icon when there is no avatar URI or the fetch returns null; the
        // result is null only if the app icon also failed to load.
        return largeIcon ?: appIcon
    }

    private fun getDismissIntent(notificationId: Int, linkedUserId: String): PendingIntent {
        val dismissIntent = PushNotificationDismissReceiver.getDismissIntent(context, notificationId, linkedUserId)
        // Shares notificationId as the request code with the content intent, but as a broadcast it
        // is a separate PendingIntent from the activity one.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            notificationId,
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}

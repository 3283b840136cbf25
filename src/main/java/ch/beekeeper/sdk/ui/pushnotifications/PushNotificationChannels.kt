/*
 * Creates and maintains the app's Android notification channels: one app-wide system channel, plus
 * a channel group per account holding four account channels. Account channel ids join a type
 * prefix and the user id with "#", and the cleanup methods parse that format back. setup()
 * registers the app channel and removes channels left under bare prefix ids.
 * createAccountSpecificChannels() runs per account, and removeAccountChannelsForNotListedUsers()
 * deletes channels and groups of users outside the kept set. Summary notification ids per user and
 * category live in PushNotificationStorage, reached lazily through the injected Provider.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.account.models.Account
import ch.beekeeper.sdk.ui.utils.extensions.color
import javax.inject.Inject
import javax.inject.Provider

class PushNotificationChannels @Inject constructor(
    private val context: Context,
    private val pushNotificationStorageProvider: Provider<PushNotificationStorage>
) {

    /**
     * May be null; every channel operation below is then skipped through safe calls, and
     * areAllChannelsEnabled() reports null.
     */
    private val notificationManager = context.notificationManager

    fun setup() {
        // Creates the app channels before deleting the bare-prefix channels; the two steps touch
        // different ids, so neither affects the other.
        AppChannelType.entries.forEach(::createAppChannelIfNeeded)
        removeDeprecatedChannelsIfNeeded()
    }

    // Channels named only by their prefix, without a user id
    private fun removeDeprecatedChannelsIfNeeded() {
        // Only channels whose whole id equals a prefix are deleted: "streams" matches, but
        // "streams#u1" does not, so current account channels survive.
        notificationManager?.let { manager ->
            manager.notificationChannels
                .filter { AccountChannelType.entries.map { it.prefix }.contains(it.id) }
                .forEach { channel ->
                    manager.deleteNotificationChannel(channel.id)
                }
        }
    }

    /**
     * For each of the four types, the summary id is stored, then the group is created, then the
     * channel, so the channel's group already exists when it is registered.
     */
    suspend fun createAccountSpecificChannels(account: Account) {
        AccountChannelType.entries.forEach { type ->
            createAccountChannelSummaryNotificationId(type, account)
            createAccountChannelGroupIfNeeded(account)
            createAccountChannelIfNeeded(type, account)
        }
    }

    /**
     * Reads the summary id for this user and category and writes it straight back, so whatever id
     * the getter yields is persisted before any notification asks for it.
     */
    private suspend fun createAccountChannelSummaryNotificationId(accountChannelType: AccountChannelType, account: Account) {
        PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) {
            val summaryNotificationId = getSummaryNotificationIdForCategory(account.accountName.userId, accountChannelType.toBeekeeperCategory())
            storeSummaryNotificationIdForCategory(account.accountName.userId, accountChannelType.toBeekeeperCategory(), summaryNotificationId)
        }
    }

    private fun createAccountChannelGroupIfNeeded(account: Account) {
        // Re-creating a group with an existing id only updates its name, so the repeated calls
        // from the per-type loop leave a single group.
        notificationManager?.createNotificationChannelGroup(
            NotificationChannelGroup(account.channelGroupId, account.channelGroupName(context))
        )
    }

    private fun createAppChannelIfNeeded(appChannelType: AppChannelType) {
        // Exhaustive over AppChannelType, so adding an entry fails compilation here until it has a
        // config.
        when (appChannelType) {
            AppChannelType.SYSTEM -> notificationManager?.createNotificationChannel(systemChannelConfig())
        }
    }

    private fun createAccountChannelIfNeeded(
        accountChannelType: AccountChannelType,
        account: Account
    ) {
        val notificationChannel = when (accountChannelType) {
            AccountChannelType.STREAMS -> streamChannelConfig(account)
            AccountChannelType.CHATS -> chatChannelConfig(account)
            AccountChannelType.TASKS -> taskChannelConfig(account)
            AccountChannelType.OTHER -> otherChannelConfig(account)
        }
        // Android keeps the importance, sound and other behaviour of an existing channel id and
        // only updates its name, so config changes below reach only newly created channels.
        notificationManager?.createNotificationChannel(notificationChannel)
    }

    /**
     * Deletes a channel only when its id parses as prefix#userId and that user is not kept.
     * Example with userIdsToKeep = {"u1"}: "conversations#u2" is deleted, "conversations#u1"
     * stays, and "system" fails to parse, making the check false, so it stays.
     */
    fun removeAccountChannelsForNotListedUsers(userIdsToKeep: Set<String>) {
        notificationManager?.notificationChannels
            ?.filter { channel ->
                AccountChannelId.fromSystemChannelId(
                    channel.id
                )?.let { !userIdsToKeep.contains(it.userId) } == true
            }
            ?.map(NotificationChannel::getId)
            ?.forEach(notificationManager::deleteNotificationChannel)

        // Groups are matched by comparing the group id itself against the kept user ids; any group
        // whose id is not in the set is deleted, and Android removes its channels with it.
        notificationManager?.notificationChannelGroups
            ?.filterNot { channelGroup -> userIdsToKeep.contains(channelGroup.id) }
            ?.forEach { channelGroup: NotificationChannelGroup ->
                notificationManager.deleteNotificationChannelGroup(
                    channelGroup.id
                )
            }
    }

    /**
     * A channel the user has switched off has IMPORTANCE_NONE. With no channels at all, all()
     * returns true.
     */
    fun areAllChannelsEnabled(): Boolean? {
        val channelsManager: NotificationManager = notificationManager ?: return null
        return channelsManager.notificationChannels.all { channel ->
            channel?.importance != NotificationManager.IMPORTANCE_NONE
        }
    }

    /**
     * Reads only; unlike createAccountChannelSummaryNotificationId, nothing is written back.
     */
    suspend fun getSummaryNotificationIdForChannelType(type: AccountChannelType, userId: String): Int {
        return PushNotificationStorage.executeStorageOperation(pushNotificationStorageProvider) {
            getSummaryNotificationIdForCategory(
                userId,
                type.toBeekeeperCategory()
            )
        }
    }

    /**
     * High importance with sound, lights, vibration and badge; lock screen visibility is private,
     * so content is hidden there. The sound comes from the category mapped to the type, with null
     * audio attributes.
     */
    private fun streamChannelConfig(account: Account): NotificationChannel {
        val channel = NotificationChannel(
            getChannelId(
                AccountChannelType.STREAMS,
                account
            ),
            context.getString(R.string.title_notification_settings_stream),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(AccountChannelType.STREAMS.toBeekeeperCategory().soundUri, null)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.group = account.channelGroupId
        channel.lightColor = context.color(R.color.cl_primary)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        return channel
    }

    /**
     * Same settings as the stream channel; only the id and the title differ.
     */
    private fun chatChannelConfig(account: Account): NotificationChannel {
        val channel = NotificationChannel(
            getChannelId(
                AccountChannelType.CHATS,
                account
            ),
            context.getString(R.string.title_notification_settings_chats),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(AccountChannelType.CHATS.toBeekeeperCategory().soundUri, null)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.group = account.channelGroupId
        channel.lightColor = context.color(R.color.cl_primary)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        return channel
    }

    /**
     * Same settings as the stream channel; only the id and the title differ.
     */
    private fun taskChannelConfig(account: Account): NotificationChannel {
        val channel = NotificationChannel(
            getChannelId(
                AccountChannelType.TASKS,
                account
            ),
            context.getString(R.string.title_notification_settings_tasks),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(AccountChannelType.TASKS.toBeekeeperCategory().soundUri, null)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.group = account.channelGroupId
        channel.lightColor = context.color(R.color.cl_primary)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        return channel
    }

    /**
     * Like the other account channels but with lights and vibration off, while keeping high
     * importance and the category sound.
     */
    private fun otherChannelConfig(account: Account): NotificationChannel {
        val channel = NotificationChannel(
            getChannelId(
                AccountChannelType.OTHER,
                account
            ),
            context.getString(R.string.title_notification_settings_other),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(AccountChannelType.OTHER.toBeekeeperCategory().soundUri, null)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setShowBadge(true)
        channel.group = account.channelGroupId
        channel.lightColor = context.color(R.color.cl_primary)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        return channel
    }

    /**
     * Low importance, no lights, vibration or badge, and no group, because this channel does not
     * belong to any account.
     */
    private fun systemChannelConfig(): NotificationChannel {
        val channel = NotificationChannel(
            getAppChannelId(AppChannelType.SYSTEM),
            context.getString(R.string.title_notification_settings_system),
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setSound(AppChannelType.SYSTEM.toBeekeeperCategory().soundUri, null)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setShowBadge(false)
        channel.lightColor = context.color(R.color.cl_primary)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        return channel
    }

    /**
     * Example: CHATS for an account whose userId is "u1" gives "conversations#u1"; SYSTEM gives
     * "system" whatever the account is.
     */
    fun getChannelId(type: ChannelType, account: Account): String {
        return when (type) {
            is AccountChannelType -> {
                getAccountChannelId(type, account)
            }

            is AppChannelType -> {
                getAppChannelId(type)
            }
        }
    }

    private fun getAccountChannelId(
        type: AccountChannelType,
        account: Account
    ): String {
        val userId = account.accountName.userId
        return AccountChannelId(type.prefix, userId).toSystemChannelId()
    }

    private fun getAppChannelId(
        type: AppChannelType
    ): String {
        return type.id
    }

    /**
     * NotificationCompat priority, which older Android versions use in place of channel
     * importance; it matches the importance of each channel kind above.
     */
    fun getLegacyPriorityForChannel(channelType: ChannelType): Int {
        return when (channelType) {
            is AccountChannelType -> NotificationCompat.PRIORITY_HIGH
            is AppChannelType -> NotificationCompat.PRIORITY_LOW
        }
    }

    /**
     * The prefix is the first part of every account channel id, and on its own it is also the bare
     * id that removeDeprecatedChannelsIfNeeded() deletes.
     */
    enum class AccountChannelType(val prefix: String) : ChannelType {
        STREAMS(CHANNEL_ID_PREFIX_STREAMS),
        CHATS(CHANNEL_ID_PREFIX_CHATS),
        TASKS(CHANNEL_ID_PREFIX_TASKS),
        OTHER(CHANNEL_ID_PREFIX_OTHER);

        override fun toBeekeeperCategory(): BeekeeperPushNotificationCategory {
            return when (this) {
                STREAMS -> BeekeeperPushNotificationCategory.STREAMS
                CHATS -> BeekeeperPushNotificationCategory.CHATS
                TASKS -> BeekeeperPushNotificationCategory.TASKS
                OTHER -> BeekeeperPushNotificationCategory.OTHER
            }
        }
    }

    enum class AppChannelType(val id: String) : ChannelType {
        SYSTEM(CHANNEL_ID_SYSTEM);

        override fun toBeekeeperCategory(): BeekeeperPushNotificationCategory {
            return when (this) {
                SYSTEM -> BeekeeperPushNotificationCategory.SYSTEM
            }
        }
    }

    /**
     * Sealed, so the when expressions over ChannelType need no else branch.
     */
    sealed interface ChannelType {
        fun toBeekeeperCategory(): BeekeeperPushNotificationCategory
    }

    @Suppress("ktlint:standard:max-line-length")
    private data class AccountChannelId(val prefix: String, val userId: String) {

        /**
         * Build and parse share CHANNEL_ID_SEPARATOR, so changing it makes channels created with
         * the old separator unparseable and no longer removable by user.
         */
        fun toSystemChannelId(): String = "$prefix$CHANNEL_ID_SEPARATOR$userId"

        companion object {
            fun fromSystemChannelId(channelId: String): AccountChannelId? {
                // "conversations#u1" splits into a prefix and a user id; "system" yields no second
                // part and returns null; parts after the second are ignored, so "a#b#c" parses as
                // prefix "a", user "b".
                val parts = channelId.split(CHANNEL_ID_SEPARATOR)
                val prefix = parts.firstOrNull().takeUnlessEmpty() ?: return null
                val userId = parts.getOrNull(1).takeUnlessEmpty() ?: return null
                return AccountChannelId(prefix, userId)
            }
        }
    }

    companion object {

        private const val CHANNEL_ID_SEPARATOR = "#"

        const val CHANNEL_ID_PREFIX_STREAMS = "streams"
        /**
         * The CHATS prefix is "conversations", so chat channel ids start with that word.
         */
        const val CHANNEL_ID_PREFIX_CHATS = "conversations"
        const val CHANNEL_ID_PREFIX_TASKS = "tasks"
        const val CHANNEL_ID_PREFIX_OTHER = "other"
        const val CHANNEL_ID_SYSTEM = "system"
    }
}

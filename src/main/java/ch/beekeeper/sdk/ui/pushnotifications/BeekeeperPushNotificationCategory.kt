/*
 * Defines the five push notification categories and, for each, how it picks its notification
 * channel, its summary notification id and its presentation values. Each entry overrides three
 * abstract lookups that delegate to PushNotificationChannels with the matching channel type.
 * Entries may also override the open properties, whose defaults cover sound, titles, plurals and
 * the Android category. parse turns an incoming category string into an entry, falling back to
 * OTHER. toChannelType maps an entry to its channel type for the legacy priority lookup.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Notification
import android.media.RingtoneManager
import android.net.Uri
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.pushnotifications.NotificationIds
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.account.models.Account

/**
 * Categories to group and distinguish categories of push notifications on Android.
 * Push notifications of each category will be grouped by corresponding notifications channel.
 *
 * @param key the value that identifies the notification's category.
 * @param legacyKeys the list legacy keys that should be mapped to this category for backwards compatibility.
 */
enum class BeekeeperPushNotificationCategory(
    val key: String,
    val legacyKeys: Set<String> = setOf()
) {
    /**
     * The per-user summary id and the channel id both come from the STREAMS account channel type,
     * and summaryTitleResId is the only default it overrides.
     */
    STREAMS("streams") {
        override suspend fun notificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            // Every entry returns null here, so no category supplies its own per-notification id.
            return null
        }

        override suspend fun summaryNotificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return pushNotificationChannels.getSummaryNotificationIdForChannelType(
                PushNotificationChannels.AccountChannelType.STREAMS, userId
            )
        }

        override fun notificationChannelId(
            pushNotificationChannels: PushNotificationChannels,
            account: Account
        ): String {
            return pushNotificationChannels.getChannelId(
                PushNotificationChannels.AccountChannelType.STREAMS, account
            )
        }

        override val summaryTitleResId: Int
            @StringRes get() = R.string.push_notifications_summary_name_streams
    },
    /**
     * parse matches this entry for both "chats" and "conversations", so payloads carrying either
     * string resolve to CHATS.
     */
    CHATS("chats", setOf("conversations")) {
        override suspend fun notificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return null
        }

        override suspend fun summaryNotificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return pushNotificationChannels.getSummaryNotificationIdForChannelType(
                PushNotificationChannels.AccountChannelType.CHATS, userId
            )
        }

        override fun notificationChannelId(
            pushNotificationChannels: PushNotificationChannels,
            account: Account
        ): String {
            return pushNotificationChannels.getChannelId(
                PushNotificationChannels.AccountChannelType.CHATS, account
            )
        }

        // This is the only entry with its own plurals resource, and all others use the
        // title_new_notification default.
        override val quantityStringRes: Int
            @PluralsRes get() = R.plurals.title_new_messages

        override val summaryTitleResId: Int
            @StringRes get() = R.string.push_notifications_summary_name_conversations

        override val androidNotificationCategory: String
            get() = Notification.CATEGORY_MESSAGE

        // CHATS is the only entry returning true here and for usesMessagingStyle, and every other
        // entry keeps the false defaults.
        override val mergeNotificationWithTheSameUri: Boolean
            get() = true

        override val usesMessagingStyle: Boolean
            get() = true
    },
    TASKS("tasks") {
        override suspend fun notificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return null
        }

        override suspend fun summaryNotificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return pushNotificationChannels.getSummaryNotificationIdForChannelType(
                PushNotificationChannels.AccountChannelType.TASKS, userId
            )
        }

        override fun notificationChannelId(
            pushNotificationChannels: PushNotificationChannels,
            account: Account
        ): String {
            return pushNotificationChannels.getChannelId(
                PushNotificationChannels.AccountChannelType.TASKS, account
            )
        }

        override val summaryTitleResId: Int
            @StringRes get() = R.string.push_notifications_summary_name_tasks
    },
    OTHER("other") {
        override suspend fun notificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return null
        }

        override suspend fun summaryNotificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return pushNotificationChannels.getSummaryNotificationIdForChannelType(
                PushNotificationChannels.AccountChannelType.OTHER, userId
            )
        }

        override fun notificationChannelId(
            pushNotificationChannels: PushNotificationChannels,
            account: Account
        ): String {
            return pushNotificationChannels.getChannelId(
                PushNotificationChannels.AccountChannelType.OTHER, account
            )
        }
    },
    /**
     * SYSTEM is the only entry bound to an app-level channel type rather than an account one, and
     * its summary id is a fixed constant that ignores userId.
     */
    SYSTEM("system") {
        override suspend fun notificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return null
        }

        override suspend fun summaryNotificationId(
            pushNotificationChannels: PushNotificationChannels,
            userId: String
        ): Int? {
            return NotificationIds.SUMMARY_NOTIFICATION_ID_SYSTEM_FOR_AT_LEAST_NOUGAT
        }

        override fun notificationChannelId(
            pushNotificationChannels: PushNotificationChannels,
            account: Account
        ): String {
            return pushNotificationChannels.getChannelId(
                PushNotificationChannels.AppChannelType.SYSTEM, account
            )
        }

        override val summaryTitleResId: Int
            @StringRes get() = R.string.push_notifications_summary_name_system

        override val androidNotificationCategory: String
            get() = Notification.CATEGORY_SERVICE

        // Replaces the default ringtone with null, so this category supplies no sound URI.
        override val soundUri: Uri?
            get() = null
    };

    /**
     * Every entry must implement these three lookups. The suspend ones receive only the userId,
     * while the channel id receives the whole Account.
     */
    abstract suspend fun notificationId(
        pushNotificationChannels: PushNotificationChannels,
        userId: String
    ): Int?

    abstract suspend fun summaryNotificationId(
        pushNotificationChannels: PushNotificationChannels,
        userId: String
    ): Int?

    abstract fun notificationChannelId(
        pushNotificationChannels: PushNotificationChannels,
        account: Account
    ): String

    /**
     * This default summary title is used only by OTHER, the one entry that does not override it.
     */
    open val summaryTitleResId: Int
        @StringRes get() = R.string.push_notifications_summary_name_other

    open val quantityStringRes: Int
        @PluralsRes get() = R.plurals.title_new_notification

    /**
     * The default sound is the system default notification ringtone URI, and only SYSTEM overrides
     * it, with null.
     */
    open val soundUri: Uri?
        get() = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /**
     * CATEGORY_SOCIAL applies to STREAMS, TASKS and OTHER, while CHATS uses CATEGORY_MESSAGE and
     * SYSTEM uses CATEGORY_SERVICE.
     */
    open val androidNotificationCategory: String
        get() = Notification.CATEGORY_SOCIAL

    open val mergeNotificationWithTheSameUri: Boolean
        get() = false

    open val usesMessagingStyle: Boolean
        get() = false

    /**
     * Looks up the priority by channel type. No entry overrides this, so each gets the priority of
     * the type that toChannelType maps it to.
     */
    open fun legacyNotificationPriority(pushNotificationChannels: PushNotificationChannels): Int {
        return pushNotificationChannels.getLegacyPriorityForChannel(toChannelType())
    }

    companion object {
        /**
         * The when covers every entry and is used as an expression, so a new entry will not
         * compile until it gets a branch here. SYSTEM maps to an app channel type, and the other
         * four map to account channel types of the same name.
         */
        fun BeekeeperPushNotificationCategory.toChannelType(): PushNotificationChannels.ChannelType {
            return when (this) {
                STREAMS -> PushNotificationChannels.AccountChannelType.STREAMS
                CHATS -> PushNotificationChannels.AccountChannelType.CHATS
                TASKS -> PushNotificationChannels.AccountChannelType.TASKS
                SYSTEM -> PushNotificationChannels.AppChannelType.SYSTEM
                OTHER -> PushNotificationChannels.AccountChannelType.OTHER
            }
        }

        /**
         * Parses the [category] string to a [BeekeeperPushNotificationCategory].
         */
        fun parse(category: String?): BeekeeperPushNotificationCategory {
            // Scans entries in declaration order and returns the first one whose key equals
            // category or whose legacyKeys contains it. Null or unmatched input falls through to
            // OTHER: for example, "conversations" yields CHATS, and "unknown" or null yields
            // OTHER.
            return entries.firstOrNull { value ->
                value.key == category || category in value.legacyKeys
            } ?: OTHER
        }
    }
}

package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.utils.extensions.truncate

import javax.inject.Inject

class DynamicShortcutsHandler @Inject constructor(
    private val context: Context,
    private val pushNotificationHelper: PushNotificationHelper
) {

    fun generateDynamicShortcutIfNeeded(
        notification: PushNotificationDTO,
        icon: Bitmap?,
        allowNetworkOperations: Boolean,
        intent: Intent,
        rank: Int?,
        userCredentials: UserCredentials
    ): ShortcutInfoCompat? {
        // allow generation of shortcuts only for CHAT notifications
        if (notification.category != BeekeeperPushNotificationCategory.CHATS) return null
        // A null notification uri becomes an empty url. fromSystemShortcutId then cannot parse the
        // id back, so removeShortcutsForNotListedUsers always removes such shortcuts.
        val shortcutId = ShortcutId(
            notification.userId,
            notification.uri?.toString().orEmpty()
        )

        val person = pushNotificationHelper.getPersonFromNotification(
            notification,
            allowNetworkOperations,
            userCredentials
        )

        // This changes the caller's Intent in place. An action that is already set is kept.
        intent.apply {
            // set standard intent action for the system to know the purpose of this shortcut
            if (action == null) action = Intent.ACTION_VIEW
        }

        // If there is no short title, no shortcut is generated.
        val title: CharSequence = notification.getShortTitle(context)?.takeIf { it.isNotEmpty() } ?: return null

        return ShortcutInfoCompat.Builder(context, shortcutId.toSystemShortcutId())
            .setShortLabel(title.truncate(context, SHORTCUT_SHORT_LABEL_LENGTH))
            .setLongLabel(title)
            .apply {
                if (icon != null) { // if person's avatar is available assign it
                    setIcon(IconCompat.createWithBitmap(icon))
                }
            }
            .setCategories(hashSetOf(DIRECT_SHARE_CATEGORY)) // Declare this shortcut as share target
            .apply {
                // Without a rank the builder keeps its default ordering.
                if (rank != null) {
                    setRank(rank)
                }
            }
            .setLongLived(true)
            .setPerson(person)
            .setIntent(intent)
            .build()
    }

    /**
     * Restricts dynamic shortcuts to the specified users.
     */
    fun removeShortcutsForNotListedUsers(userIdsToKeep: Set<String>) {
        // An id that fails to parse gives a null userId, which is never in the set, so that
        // shortcut is removed too. An empty set removes every dynamic shortcut.
        val notListedUsersShortcutIds = ShortcutManagerCompat
            .getDynamicShortcuts(context)
            .filter { shortcutInfo ->
                ShortcutId.fromSystemShortcutId(shortcutInfo.id)?.userId !in userIdsToKeep
            }

        ShortcutManagerCompat.removeDynamicShortcuts(context, notListedUsersShortcutIds.map { it.id })
    }

    data class ShortcutId(val userId: String, val url: String) {
        /**
         * A sample URL looks like this: https://baseUrl/#/org_id/my_org/chats/user/<user id>
         * The part after the 'chats' keyword starting with 'user/' indicates a non-group chat.
         */
        fun getPrefixLessChatId(): String? {
            return chatId?.removePrefix(USER_PREFIX)
        }

        /**
         * A sample URL looks like this: https://baseUrl/#/org_id/my_org/chats/user/<user id>
         * The part after the 'chats' keyword starting with 'user/' indicates a non-group chat.
         */
        val linksToGroupChat: Boolean
            get() = when (val chatId = chatId) {
                null -> false
                else -> !chatId.startsWith(USER_PREFIX)
            }

        /**
         * This is the text after the last "chats/". For ".../chats/user/42" it is "user/42", which
         * getPrefixLessChatId turns into "42". For ".../chats/abc" it is "abc", which counts as a
         * group chat.
         */
        private val chatId: String?
            get() = url.split(CHAT_URL_CHAT_ID_SEPARATOR).lastOrNull()

        /**
         * The format is "<userId>#<url>". Parsing splits at the first "#" only.
         */
        fun toSystemShortcutId() = "$userId$SHORTCUT_ID_SEPARATOR$url"

        companion object {
            fun fromSystemShortcutId(channelId: String): ShortcutId? {
                val split = channelId.split(SHORTCUT_ID_SEPARATOR, limit = 2)
                // Returns null when either segment is missing or empty.
                val userId = split.firstOrNull().takeUnlessEmpty() ?: return null
                val url = split.getOrNull(1).takeUnlessEmpty() ?: return null
                return ShortcutId(userId, url)
            }
        }
    }

    companion object {
        /**
         * Keyword in chat URLs that precedes the chat id.
         */
        private const val CHAT_URL_CHAT_ID_SEPARATOR = "chats/"

        /**
         * A sample URL looks like this: https://baseUrl/#/org_id/my_org/chats/user/<user id>
         * The part after the 'chats' keyword starting with 'user/' indicates a non-group chat.
         */
        const val USER_PREFIX = "user/"

        private const val SHORTCUT_ID_SEPARATOR = "#"
        private const val SHORTCUT_SHORT_LABEL_LENGTH = 10
        private const val DIRECT_SHARE_CATEGORY = "ch.beekeeper.sharingshortcuts.category.DIRECT_SHARE_TARGET"
    }
}

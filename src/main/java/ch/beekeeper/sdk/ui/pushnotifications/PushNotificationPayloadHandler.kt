/*
 * Turns the flat string map of a push payload into a PushNotificationDTO and passes it to
 * PushNotificationHandler.addNotification. parse is public and side-effect free, so a caller can
 * read fields such as trackingType before handle runs. handle parses the same map again.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import javax.inject.Inject

internal class PushNotificationPayloadHandler @Inject constructor(
    private val pushNotificationHandler: PushNotificationHandler,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    private val userSession: UserSession,
) {

    /**
     * Suspends until addNotification completes.
     */
    suspend fun handle(payload: Map<String, String>) {
        pushNotificationHandler.addNotification(parse(payload))
    }

    /**
     * Missing keys become null fields, except userId, which falls back to the session's current
     * user id, or to an empty string when there is none. Example: post_id "abc" yields postId
     * null, because toIntOrNull returns null for non-numeric text instead of throwing.
     */
    fun parse(payload: Map<String, String>) = PushNotificationDTO(
        userId = payload[KEY_USER_ID] ?: userSession.currentUserId.orEmpty(),
        category = BeekeeperPushNotificationCategory.parse(payload[KEY_CATEGORY]),
        url = payload[KEY_URL],
        title = payload[KEY_TITLE],
        message = payload[KEY_MESSAGE],
        sender = payload[KEY_SENDER],
        senderAvatarUrl = payload[KEY_SENDER_AVATAR_URL],
        groupUrl = payload[KEY_GROUP_URL],
        avatarUrl = payload[KEY_AVATAR_URL],
        trackingType = payload[KEY_TRACKING_TYPE],
        attachments = PushNotificationAttachment.parseList(payload[KEY_ATTACHMENTS]),
        metrics = PushNotificationMetrics.parse(payload[KEY_METRICS]),
        postId = payload[KEY_POST_ID]?.toIntOrNull(),
        streamId = payload[KEY_STREAM_ID]?.toIntOrNull(),
    )

    /**
     * Payload keys are looked up with exact, case-sensitive map gets.
     */
    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_CATEGORY = "category"
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_SENDER = "sender"
        private const val KEY_SENDER_AVATAR_URL = "sender_avatar_url"
        private const val KEY_GROUP_URL = "group_url"
        private const val KEY_AVATAR_URL = "avatar_url"
        private const val KEY_TRACKING_TYPE = "tracking_type"
        private const val KEY_ATTACHMENTS = "attachments"
        private const val KEY_METRICS = "metrics"
        private const val KEY_POST_ID = "post_id"
        private const val KEY_STREAM_ID = "stream_id"
    }
}

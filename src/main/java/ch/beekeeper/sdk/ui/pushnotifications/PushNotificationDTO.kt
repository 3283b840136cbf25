package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.truncate
import java.util.Date

/**
 * A push notification message
 *
 * @property userId User ID
 * @property url The deep link URL
 * @property category The push notification category
 * @property title The (non-sanitized) message title, if any
 * @property message The (non-sanitized) message content
 * @property sender The message sender name
 * @property notificationId The push notification unique ID
 * @property senderAvatarUrl Image URL of the sender's avatar
 * @property attachments List of attachments
 * @property groupUrl The group messaging deep link URL
 * @property avatarUrl URL of the group stream avatar
 */
data class PushNotificationDTO(
    val userId: String = "",
    val category: BeekeeperPushNotificationCategory = BeekeeperPushNotificationCategory.OTHER,
    private val url: String? = null,
    val title: String? = null,
    val message: String? = null,
    val sender: String? = null,
    val senderAvatarUrl: String? = null,
    private val groupUrl: String? = null,
    val created: Date = Date(),
    val notificationId: Int = 0,
    val avatarUrl: String? = null,
    val trackingType: String? = null,
    val attachments: List<PushNotificationAttachment> = listOf(),
    val metrics: PushNotificationMetrics? = null,
    val postId: Int? = null,
    val streamId: Int? = null
) {

    companion object {
        /**
         * Upper bound passed to truncate for the message body; the title uses its own limit of the
         * same size.
         */
        private const val MAX_MESSAGE_LENGTH = 180
        private const val MAX_TITLE_LENGTH = 180
    }

    /**
     * Parsed on every access from the private url, so a null url gives a null Uri rather than
     * failing.
     */
    val uri: Uri?
        get() = url?.toUri()

    val groupUri: Uri?
        get() = groupUrl?.toUri()

    val senderAvatarUri: Uri?
        get() = senderAvatarUrl?.toUri()

    val avatarUri: Uri?
        get() = avatarUrl?.toUri()

    /**
     * Recomputed on each access; keeps only attachments whose isImage() is true, so empty when
     * none are images.
     */
    val imageAttachments
        get() = attachments.filter { it.isImage() }

    /**
     * Combines sender and message with the resource pattern only when both are present; otherwise
     * falls back to the truncated message alone, which is null when there is no message.
     */
    fun getFormattedMessage(context: Context): CharSequence? =
        if (sender != null && message != null) {
            StringFormatter.format(
                context.getString(R.string.push_notification_message_pattern),
                sender,
                getShortMessage(context)!!
            )
        } else getShortMessage(context)


    fun getShortMessage(context: Context): CharSequence? =
        message?.truncate(context, MAX_MESSAGE_LENGTH)

    fun getShortTitle(context: Context): CharSequence? =
        title?.truncate(context, MAX_TITLE_LENGTH)
}

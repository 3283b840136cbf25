/*
 * Builds the title, message text, styles and images that Android notifications show for one or
 * more PushNotificationDTO entries. Text helpers pick a title and a message from the last
 * notification and the count. Style builders turn a list into a MessagingStyle, an InboxStyle, or
 * a big picture or big text style. Images and avatars are loaded synchronously through Glide, and
 * the sender Person objects are reused through a shared PersonCache. The companion object picks
 * the notification id, reusing a stored one when the category merges notifications with the same
 * uri.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.InboxStyle
import androidx.core.app.NotificationCompat.MessagingStyle
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.io.File
import javax.inject.Inject

@UIScope
class PushNotificationHelper @Inject constructor(
    private val context: Context,
) {

    /**
     * Shared by every getPersonFromNotification call on this helper, so one sender name and avatar
     * uri map to a reused Person.
     */
    private val personCache = PersonCache()

    /**
     * Returns the uri only when all notifications share one, else the shared groupUri, else null.
     * Example: uris a, a, b with groupUri g, g, g gives g. An empty list gives null.
     */
    fun findUriForNotifications(notifications: List<PushNotificationDTO>): Uri? {
        return notifications.distinctBy { it.uri }.singleOrNull()?.uri
            ?: notifications.map { it.groupUri }.distinct().singleOrNull()
    }

    fun findAvatarUriForNotifications(notifications: List<PushNotificationDTO>): Uri? {
        // Null unless every notification carries the same avatarUri. If all are null, the result
        // is also null.
        return notifications.distinctBy { it.avatarUri }.singleOrNull()?.avatarUri
    }

    fun findTitle(lastNotification: PushNotificationDTO, count: Int): CharSequence? {
        val shortTitle = lastNotification.getShortTitle(context)
        // Example: count 3, a short title, and a category using messaging style gives the title
        // pattern filled with the short title and the count's quantity string. With count 1, the
        // short title alone is used when present.
        val title = when {
            count == 1 -> shortTitle ?: QuantityStrings.get(context, lastNotification.category.quantityStringRes, count)
            shortTitle != null && lastNotification.category.usesMessagingStyle -> {
                StringFormatter.format(
                    context.getString(R.string.push_notification_title_pattern),
                    shortTitle,
                    QuantityStrings.get(context, lastNotification.category.quantityStringRes, count)
                )
            }
            else -> QuantityStrings.get(context, lastNotification.category.quantityStringRes, count)
        }
        return title
    }

    fun findMessage(lastNotification: PushNotificationDTO, count: Int): CharSequence? {
        // Messaging style and single notifications show the full formatted message. Grouped
        // notifications of other categories show the last line as the inbox would.
        return if (lastNotification.category.usesMessagingStyle || count == 1) {
            lastNotification.getFormattedMessage(context)
        } else {
            getMessageLine(lastNotification)
        }
    }

    /**
     * Joins title and message with the inbox line pattern only when both are non-empty. Otherwise
     * it returns the message as it is, which may be null or empty.
     */
    private fun getMessageLine(notification: PushNotificationDTO): CharSequence? {
        val title = notification.getShortTitle(context)
        var message = notification.getFormattedMessage(context)

        if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) {
            message = StringFormatter.format(
                context.getString(R.string.push_notification_line_pattern_for_inbox_style),
                title,
                message
            )
        }
        return message
    }


    fun getMessagingStyle(
        notifications: List<PushNotificationDTO>,
        isGroupChat: Boolean,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
    ): MessagingStyle? {
        // Adds one message per notification in list order. The whole style becomes null as soon as
        // any notification has no short message. With isGroupChat set, notifications.last() needs
        // a non-empty list.
        return notifications.fold(
            initial = MessagingStyle("")
                .also {
                    if (isGroupChat) {
                        it.setConversationTitle(findTitle(notifications.last(), notifications.size))
                    }
                }
                .setGroupConversation(isGroupChat)
        ) { messagingStyle, notification ->
            messagingStyle.formatForNotification(notification, allowNetworkOperations, userCredentials) ?: return null
        }
    }

    private fun MessagingStyle.formatForNotification(
        notification: PushNotificationDTO,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
    ): MessagingStyle? {
        // When the first image attachment can be fetched, an extra message carrying the image file
        // is added before the text message. So one notification can add two messages.
        notification.imageAttachments.firstOrNull()?.uri?.let { imageAttachmentUri ->
            fetchImage(imageAttachmentUri, allowNetworkOperations, userCredentials)?.let { imageFile ->
                getMessageForMessagingStyle(notification, userCredentials)
                    ?.setData("image/", FileUtils.fromFile(context, imageFile))
                    ?.let { addMessage(it) }
            }
        }
        val messageForMessagingStyle = getMessageForMessagingStyle(notification, userCredentials) ?: return null

        return addMessage(messageForMessagingStyle)
    }

    private fun getMessageForMessagingStyle(
        notification: PushNotificationDTO,
        userCredentials: UserCredentials,
    ): MessagingStyle.Message? {
        val sender = getPersonFromNotification(notification, true, userCredentials)
        val message = notification.getShortMessage(context) ?: return null
        // The message time is the notification's creation time in epoch milliseconds.
        val created = notification.created.time
        return MessagingStyle.Message(message, created, sender)
    }

    internal fun getPersonFromNotification(
        notification: PushNotificationDTO,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
    ): Person {
        // The sender name falls back to the title, then to an empty string.
        val name = notification.sender ?: notification.title ?: ""
        // The sender avatar takes priority over the notification avatar. The same chosen uri is
        // both fetched as an icon and passed to the cache.
        val (senderAvatarUri, senderIcon) = with(notification) {
            (senderAvatarUri ?: avatarUri) to fetchIconCompat(
                senderAvatarUri ?: avatarUri, allowNetworkOperations, userCredentials
            )
        }
        return personCache.getPerson(name, senderAvatarUri, senderIcon)
    }

    fun getStyleForSingleNotification(
        notification: PushNotificationDTO,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
    ): NotificationCompat.Style? {
        // The attachment is fetched at the default 1024 by 1024 size without transformations.
        val bitmap: Bitmap? = notification.imageAttachments.firstOrNull()?.uri?.let { imageAttachmentUri ->
            fetchImageBitmap(imageAttachmentUri, allowNetworkOperations, userCredentials)
        }
        // A loaded picture wins. Otherwise the short message is used as big text, and the result
        // is null when there is no short message.
        return if (bitmap != null) {
            BigPictureStyle().bigPicture(bitmap)
        } else {
            BigTextStyle().bigText(notification.getShortMessage(context) ?: return null)
        }
    }

    fun getStyleForMultiLineNotification(notifications: List<PushNotificationDTO>): InboxStyle {
        // Notifications whose line is null are skipped, so the inbox can have fewer lines than
        // notifications.
        return notifications.fold(NotificationCompat.InboxStyle()) { style, notification ->
            getMessageLine(notification)?.let(style::addLine) ?: style
        }
    }

    fun fetchIconCompat(uri: Uri?, allowNetworkOperations: Boolean, userCredentials: UserCredentials): IconCompat? {
        return fetchLargeIcon(uri, allowNetworkOperations, userCredentials)?.let {
            IconCompat.createWithBitmap(it)
        }
    }

    fun fetchLargeIcon(
        uri: Uri?,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
    ): Bitmap? {
        // Avatars are loaded as 150 by 150 bitmaps with a circle crop.
        return fetchImageBitmap(
            uri,
            allowNetworkOperations,
            userCredentials,
            Size(LARGE_ICON_SIZE, LARGE_ICON_SIZE),
            arrayOf(CircleCrop())
        )
    }

    private fun fetchImage(uri: Uri?, allowNetworkOperations: Boolean, userCredentials: UserCredentials): File? {
        // Downloads the original file through Glide's cache. Without network permission, only
        // cached data is used. A null uri makes the lambda return null, so no request is made.
        return fetchUsingGlide(allowNetworkOperations) {
            Glide.with(context)
                .downloadOnly()
                .onlyRetrieveFromCache(!allowNetworkOperations)
                .load(uri ?: return@fetchUsingGlide null, userCredentials)
                .submit(ATTACHMENT_IMAGE_SIZE, ATTACHMENT_IMAGE_SIZE)
                .get()
        }
    }

    private fun fetchImageBitmap(
        uri: Uri?,
        allowNetworkOperations: Boolean,
        userCredentials: UserCredentials,
        size: Size = Size(ATTACHMENT_IMAGE_SIZE, ATTACHMENT_IMAGE_SIZE),
        transformations: Array<BitmapTransformation>? = null,
    ): Bitmap? {
        // The get() call blocks the calling thread until Glide finishes or fails.
        return fetchUsingGlide(allowNetworkOperations) {
            Glide.with(context)
                .asBitmap()
                .onlyRetrieveFromCache(!allowNetworkOperations)
                .load(uri ?: return@fetchUsingGlide null, userCredentials).apply {
                    // The spread operator passes the array to Glide's varargs transform.
                    transformations?.let { transform(*it) }
                }
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .submit(size.width, size.height)
                .get()
        }
    }

    private fun <T> fetchUsingGlide(allowNetworkOperations: Boolean, glideRequest: () -> T?): T? =
        if (allowNetworkOperations) runCatching(glideRequest).onFailure { Logging.exception(javaClass.name, it) }.getOrNull()
        else runCatching(glideRequest).getOrNull()

    companion object {
        private const val ATTACHMENT_IMAGE_SIZE = 1024
        private const val LARGE_ICON_SIZE = 150

        // Picks the Android notification id for a new push notification from its category or from
        // the stored notifications.
        suspend fun findNotificationId(
            pushNotificationChannels: PushNotificationChannels,
            pushNotification: PushNotificationDTO,
            storedNotifications: List<PushNotificationDTO>,
        ): Int {
            // Try to use the category-provided notification id if it is not null.
            pushNotification.category.notificationId(pushNotificationChannels, pushNotification.userId)?.let {
                return it
            }

            // Try to find a notification in the list of stored notifications with the same uri
            if (pushNotification.category.mergeNotificationWithTheSameUri) {
                // Reuses the id of a stored notification with the same category, userId and
                // non-null uri. Otherwise it falls through to the next free id.
                return storedNotifications
                    .filter { it.category == pushNotification.category }
                    .filter { it.userId == pushNotification.userId }
                    .firstOrNull { pushNotification.uri != null && it.uri == pushNotification.uri }?.notificationId
                // If there is no such notification or notification uri is null then generate new notification id as usual
                    ?:
                    ((storedNotifications.maxByOrNull { it.notificationId }?.notificationId ?: 0) + 1)
            } else {
                // Generate next notification id
                return (storedNotifications.maxByOrNull { it.notificationId }?.notificationId ?: 0) + 1
            }
        }
    }

}

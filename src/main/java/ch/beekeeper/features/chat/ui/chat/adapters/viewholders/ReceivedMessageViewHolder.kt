/*
 * Binds a received chat message into the received-message layout, adding the sender's avatar and
 * name to what the base bubble holder draws. The avatar click listener is attached once, when the
 * holder is built, and it reports the message that was last bound. Each call to updateViews runs
 * the base binding first and then sets the avatar and sender fields.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.View
import android.view.ViewGroup
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter.UserEvent
import ch.beekeeper.features.chat.ui.chat.adapters.ChatMessageAdapter.UserEvent.MessageAvatarClicked
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.RegularMessage
import ch.beekeeper.features.chat.ui.chat.views.ReceivedMessageBubbleView
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class ReceivedMessageViewHolder(
    parent: ViewGroup,
    eventListener: (UserEvent) -> Unit,
    glide: RequestManager,
    colors: BeekeeperColors,
) : MessageBubbleViewHolder<RegularMessage.ReceivedMessage>(
    R.layout.received_message_view,
    parent,
    eventListener,
    glide,
    colors,
) {

    private val avatar: AvatarView by bindView(R.id.message_avatar)
    private val receivedMessageBubble: ReceivedMessageBubbleView by bindView(R.id.message_bubble_view)

    val avatarContainer: View by bindView(R.id.message_avatar_container)

    init {
        // The lambda reads messageId when the avatar is clicked, not when the holder is built, so
        // a recycled holder reports the message it currently shows.
        avatar.setThrottledOnClickListener {
            eventListener(MessageAvatarClicked(messageId))
        }
    }

    override fun updateViews(message: RegularMessage.ReceivedMessage) {
        super.updateViews(message)

        // INVISIBLE keeps the container's layout space. A hidden avatar is not reset here, so it
        // may still hold an earlier image under the hidden container.
        avatarContainer.visibility = if (message.showAvatar) {
            // The placeholder is set only when the avatar is marked deleted, and a suspended
            // avatar is grayed out. A null avatar gives a null URL, no placeholder and no graying.
            avatar.setAvatar(
                Avatar.create(
                    placeholder = R.drawable.ic_disabled_avatar.takeIf { message.avatar?.isDeleted == true },
                    url = message.avatar?.avatarUrl,
                    grayedOut = message.avatar?.isSuspended ?: false,
                ),
                glide,
            )
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // A null sender hides the label, and setSenderText then receives null.
        receivedMessageBubble.setSenderTextVisible(message.sender != null)
        receivedMessageBubble.setSenderText(message.sender?.localize(context))
    }

    /**
     * The getter is evaluated on every access, so it follows the current context's resources.
     */
    override val defaultBubbleColor: Int get() {
        return context.color(R.color.background_white)
    }
}

/*
 * Shows the typing indicator row: an optional label, then either one large avatar or two small
 * ones, depending on how many avatar URIs the item carries. Visibility is decided before the
 * images are loaded.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem.TypingMessage
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal class TypingMessageViewHolder(
    parent: ViewGroup,
    private val glide: RequestManager,
) : MessageViewHolder<TypingMessage>(
    layout = R.layout.typing_message_view,
    parent = parent
) {

    private val avatar: AvatarView by bindView(R.id.avatar)
    private val smallAvatarsContainer: ViewGroup by bindView(R.id.small_avatars_container)
    private val smallAvatar1: AvatarView by bindView(R.id.small_avatar_1)
    private val smallAvatar2: AvatarView by bindView(R.id.small_avatar_2)
    private val sendersLabel: TextView by bindView(R.id.senders_label)

    override fun updateViews(message: TypingMessage) {
        sendersLabel.text = message.label?.localize(context)
        sendersLabel.setVisible(message.label != null)

        // Only exactly two avatars switch to the small pair; 0, 1 or 3+ use the large avatar.
        val isSmallAvatars = message.avatars.size == 2
        avatar.setVisible(!isSmallAvatars)
        smallAvatarsContainer.setVisible(isSmallAvatars)

        // The type is set even when the large avatar is hidden.
        avatar.setAvatarType(message.isGroupAvatar, glide)

        // For example, 3 avatars fall into else, so the large avatar gets a null URL and none of
        // the three are shown.
        when (message.avatars.size) {
            1 -> avatar.setAvatarUrl(message.avatars.firstOrNull(), glide)
            2 -> {
                smallAvatar1.setAvatarUrl(message.avatars[0], glide)
                smallAvatar2.setAvatarUrl(message.avatars[1], glide)
            }
            else -> avatar.setAvatarUrl(null as Uri?, glide)
        }
    }

}

/*
 * Binds one MessageReceiptItem to a receipt row: the avatar, the display name with its extension,
 * and a read icon and formatted time for read receipts. Tapping the row reports the item's profile
 * id through the event listener supplied by the adapter. setItem must run before any click,
 * because the click handler reads the lateinit item and throws if it was never set.
 */
package ch.beekeeper.features.chat.ui.messageinfo.views

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceiptItem
import ch.beekeeper.clients.shared.sdk.date.date
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.messageinfo.adapters.MessageReceiptAdapter.UserEvent
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

import com.bumptech.glide.RequestManager

import kotterknife.bindView

internal class MessageReceiptViewHolder(
    parent: ViewGroup,
    private val eventListener: (UserEvent) -> Unit,
    private val glide: RequestManager,
) : BaseViewHolder(R.layout.message_receipt_item, parent) {

    /**
     * The click listener is registered once in init, so it reads this field to report whichever
     * item the row holds after rebinding.
     */
    private lateinit var messageReceiptItem: MessageReceiptItem

    private val avatar: AvatarView by bindView(R.id.avatar)
    private val displayName: TextView by bindView(R.id.display_name)
    private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
    private val readIcon: ImageView by bindView(R.id.read_icon)
    private val created: TextView by bindView(R.id.created)

    init {
        itemView.setThrottledOnClickListener {
            eventListener(UserEvent.MessageReceiptClicked(messageReceiptItem.profile.id))
        }
    }

    fun setItem(item: MessageReceiptItem) {
        messageReceiptItem = item
        updateViews(item)
    }

    private fun updateViews(item: MessageReceiptItem) {
        // Deleted profiles get the disabled-avatar placeholder; for all other profiles the
        // placeholder is null.
        val defaultAvatar = R.drawable.ic_disabled_avatar.takeIf { item.profile.isDeleted }

        // Suspended profiles are shown grayed out, and a missing avatarUrl passes a null uri.
        val avatar = Avatar.create(
            placeholder = defaultAvatar,
            url = item.profile.avatarUrl?.toUri(),
            grayedOut = item.profile.isSuspended
        )

        this.avatar.setAvatar(avatar, glide)
        displayName.text = item.profile.displayName
        displayNameExtension.setText(item.profile.displayNameExtension.toLocalizable(), true)
        // The icon and time are visible only when isRead() is true, but the time text is set in
        // every case.
        readIcon.setVisible(item.isRead())
        created.setVisible(item.isRead())
        created.text = getTime(item)
    }

    /**
     * Formats the receipt timestamp with DateUtils, or returns an empty string when the item has
     * no timestamp.
     */
    private fun getTime(item: MessageReceiptItem): String {
        val timeStamp = item.timestamp?.let { timestamp ->
            timestamp.date.let { DateUtils.getFormattedTimestamp(context, it) }
        }
        return timeStamp ?: ""
    }
}

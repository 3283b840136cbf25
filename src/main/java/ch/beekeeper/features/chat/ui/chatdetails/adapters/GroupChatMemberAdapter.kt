/*
 * Lists the members of a group chat, one row each with avatar, name, extension, admin badge,
 * divider and a context menu button, and turns taps into events. Each inner ViewHolder keeps the
 * bound member's id. Tapping the row emits ChatMemberClicked, and tapping the menu button emits
 * ChatMemberEllipsisButtonClicked. Both events go through one PublishSubject that callers can only
 * read, through userEvents. The avatar follows the member's state: deleted members get a
 * disabled-avatar placeholder, and suspended ones are greyed out.
 */
package ch.beekeeper.features.chat.ui.chatdetails.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.setRippleBackground
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

class GroupChatMemberAdapter(private val glide: RequestManager) : DiffAdapter<ChatMember>() {

    sealed class UserEvent {
        class ChatMemberClicked(val userId: String) : UserEvent()
        class ChatMemberEllipsisButtonClicked(val userId: String) : UserEvent()
    }

    /**
     * All holders share this subject. Subscribers get only the events emitted after they
     * subscribe, and callers cannot emit into it because it is exposed as an Observable.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        (holder as ViewHolder).setItem(item)
    }

    /**
     * Rows are matched by userId alone, so a member whose badge, name or isLast flag changes is
     * still the same item.
     */
    override fun areItemsTheSame(oldItem: ChatMember, newItem: ChatMember): Boolean {
        return oldItem.userId == newItem.userId
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.group_chat_member_item, parent) {

        private val avatar: AvatarView by bindView(R.id.group_member_avatar)
        private val displayName: TextView by bindView(R.id.group_member_display_name)
        private val displayNameExtension: TextView by bindView(R.id.group_member_display_name_extension)
        private val adminBadge: Group by bindView(R.id.group_member_admin)
        private val adminBadgeSeparator: TextView by bindView(R.id.group_member_admin_badge_separator)
        private val contextMenuButton: ImageButton by bindView(R.id.group_member_context_menu)
        private val bottomDivider: View by bindView(R.id.group_member_divider)
        private val backgroundRippleColor: Int by lazy { color(context, R.color.selection_high_emphasis) }

        /**
         * Both click listeners read this value when a click happens, not when they are set up. A
         * recycled holder therefore reports its current member, and setItem must run before a
         * click is handled.
         */
        private lateinit var userId: String

        /**
         * This runs once per holder, so binding only changes data and never adds more listeners.
         */
        init {
            itemView.setRippleBackground(backgroundRippleColor, drawable(context, R.drawable.list_item_background))
            itemView.setThrottledOnClickListener { userEventSubject.onNext(UserEvent.ChatMemberClicked(userId)) }
            contextMenuButton.setThrottledOnClickListener { userEventSubject.onNext(UserEvent.ChatMemberEllipsisButtonClicked(userId)) }
        }

        fun setItem(item: ChatMember) {
            userId = item.userId
            updateViews(item)
        }

        private fun updateViews(chatMember: ChatMember) {
            // Only deleted members get a placeholder; for everyone else it is null. A suspended
            // member that is not deleted keeps its url and is shown greyed out.
            val avatar = Avatar.create(
                placeholder = if (chatMember.isDeleted) R.drawable.ic_disabled_avatar else null,
                url = chatMember.avatar,
                grayedOut = chatMember.isSuspended)

            // The local avatar shadows the view field, so the view has to be reached through
            // this.avatar.
            this.avatar.setAvatar(avatar, glide)
            displayName.setText(chatMember.displayName)
            displayNameExtension.setText(chatMember.displayNameExtension, true)
            adminBadge.setVisible(chatMember.adminBadge)
            // This reads the visibility that the two calls above have just set, so it must stay
            // after them. The separator shows only when both the badge and the extension are
            // visible. For example, an admin with no extension gets no separator.
            adminBadgeSeparator.setVisible(adminBadge.visible && displayNameExtension.visible)
            // The last member has no bottom divider, so the list does not end with a trailing
            // line.
            bottomDivider.setVisible(!chatMember.isLast)
        }
    }
}

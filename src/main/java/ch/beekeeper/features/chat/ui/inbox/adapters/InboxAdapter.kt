/*
 * Shows the chat inbox as a RecyclerView list and reports taps back to its owner as a stream of
 * events. DiffAdapter supplies the item list, and this class tells it how to create and bind rows
 * and when two rows stand for the same chat. Each row's ViewHolder copies one InboxItemUIModel
 * into its views and tints the unread badge from the injected colour palette. Clicks and long
 * presses are pushed into one shared subject and exposed as userEvents, each carrying the chat id
 * of the row.
 */
package ch.beekeeper.features.chat.ui.inbox.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

class InboxAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager,
) : DiffAdapter<InboxItemUIModel>() {

    /**
     * Both events carry only the ChatId, so subscribers must look up anything else about the chat
     * themselves.
     */
    sealed class UserEvent {
        class InboxItemClicked(val chatId: ChatId) : UserEvent()
        class InboxItemLongPressed(val chatId: ChatId) : UserEvent()
    }

    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so a tap made
     * before anyone subscribes to userEvents is lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    /**
     * Exposed as a plain Observable so outside code can listen but cannot push events into the
     * subject.
     */
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * Row identity depends only on chatId, so a changed title, snippet or count on the same chat
     * counts as the same item rather than a removal and insertion.
     */
    override fun areItemsTheSame(oldItem: InboxItemUIModel, newItem: InboxItemUIModel): Boolean =
        oldItem.chatId == newItem.chatId

    /**
     * An inner class, so each holder can reach the adapter's userEventSubject and colors.
     */
    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.inbox_item, parent) {

        private val avatar: AvatarView by bindView(R.id.inbox_item_avatar)
        private val title: TextView by bindView(R.id.inbox_item_title)
        private val snippet: TextView by bindView(R.id.inbox_item_snippet)
        private val time: TextView by bindView(R.id.inbox_item_time)
        private val unreadCount: TextView by bindView(R.id.inbox_item_unread_count)
        private val mutedIcon: ImageView by bindView(R.id.inbox_item_muted)
        private val errorIcon: ImageView by bindView(R.id.inbox_item_error)
        private val mentionSign: TextView by bindView(R.id.inbox_item_mention)

        /**
         * Set by setItem, and the click listeners read it later. A tap on a holder that was never
         * bound would throw because the property is still uninitialised.
         */
        private lateinit var item: InboxItemUIModel

        /**
         * Listeners are attached once per holder and read item at tap time, so after the holder is
         * recycled and rebound they report the new chat's id.
         */
        init {
            itemView.setThrottledOnClickListener { userEventSubject.onNext(UserEvent.InboxItemClicked(item.chatId)) }
            itemView.setOnLongClickListener {
                userEventSubject.onNext(UserEvent.InboxItemLongPressed(item.chatId))
                // Returning true marks the long press as handled, so the normal click does not
                // fire after it.
                true
            }
        }

        fun setItem(item: InboxItemUIModel) {
            this.item = item
            // The placeholder is null unless the user is deleted, so only deleted users get the
            // disabled-avatar drawable.
            val placeholder = R.drawable.ic_disabled_avatar.takeIf { item.isUserDeleted }
            avatar.setAvatar(Avatar.create(placeholder, item.avatarUrl, item.isGroupChat, item.isUserSuspended), glide)
            title.text = item.title.localize(context)
            snippet.text = item.snippet.localize(context)
            time.text = DateUtils.getFormattedTimestamp(context, item.updated)
            // The count text is always set, even when the badge is hidden, so a row recycled from
            // an unread chat holds no stale number once it becomes unread again.
            unreadCount.text = item.unreadMessageCount.toString()
            unreadCount.setVisible(item.isUnread)
            unreadCount.setTextColor(colors.linkContrast)
            unreadCount.setBackgroundColor(colors.link)
            mutedIcon.setVisible(item.isMuted)
            errorIcon.setVisible(item.hasError)
            mentionSign.setVisible(item.showMentionSign)
            // Activated state, rather than a background set here, carries selection, so the row's
            // drawable state decides how a selected chat looks.
            itemView.isActivated = item.isSelected
        }
    }
}

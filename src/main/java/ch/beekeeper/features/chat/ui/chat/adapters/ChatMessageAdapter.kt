/*
 * Binds a chat's message list to a RecyclerView, picking one of six view holder kinds per item and
 * merging clicks from sent and received bubbles into one event stream. Items count as the same
 * when their stableId matches; when a regular message flips its tip visibility, a change payload
 * carries an expand or collapse animation to the existing holder instead of a full rebind. Voice
 * playback state is pushed straight into the on-screen bubble for its message, which is why the
 * adapter keeps the RecyclerView it is attached to.
 */
package ch.beekeeper.features.chat.ui.chat.adapters

import android.net.Uri
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.EventMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.MessageBubbleViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.ReceivedMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.SentMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.TimeSeparatorViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.TypingMessageViewHolder
import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.UnreadMarkerViewHolder
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors

import com.bumptech.glide.RequestManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ChatMessageAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : DiffAdapter<MessageListItem>() {

    /**
     * Set on attach and cleared on detach; while it is null, playback updates reach no holder.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Sent and received holders get onNext as their callback; a PublishSubject replays nothing, so
     * subscribers only see events emitted after they subscribe.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    /**
     * Exposed as a plain Observable so callers can listen but not emit.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    var state: PartialChatViewState.VoiceMessagePlaybackState? = null
        set(value) {
            // When playback moves to another message, the old bubble is cleared first so only one
            // shows playback: going from message A to B sends null to A, then the new state to B.
            // If the id is unchanged, only the second call runs.
            if (field?.messageId != value?.messageId) updatePlaybackState(field?.messageId, null)
            field = value
            updatePlaybackState(value?.messageId, value)
        }

    /**
     * Finds the adapter position of the regular message with this id and hands the state to its
     * bubble holder. Nothing happens if there are no items, no match, or the holder is not
     * currently laid out, since findViewHolderForAdapterPosition then returns null.
     */
    private fun updatePlaybackState(
        messageId: MessageId?,
        state: PartialChatViewState.VoiceMessagePlaybackState?
    ) {
        val position = items?.indexOfFirst {
            (it as? MessageListItem.RegularMessage)?.messageId == messageId
        } ?: return

        // indexOfFirst yields -1 when nothing matches, the same value as NO_POSITION.
        if (position == RecyclerView.NO_POSITION) return

        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        (holder as? MessageBubbleViewHolder<*>)?.state = state
    }

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        this.recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        this.recyclerView = null
    }

    /**
     * viewType comes from getItemItemViewType; any other value throws.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SENT_MESSAGE -> SentMessageViewHolder(
                parent,
                userEventSubject::onNext,
                glide,
                colors
            )

            VIEW_TYPE_RECEIVED_MESSAGE -> ReceivedMessageViewHolder(
                parent,
                userEventSubject::onNext,
                glide,
                colors
            )

            VIEW_TYPE_TYPING_MESSAGE -> TypingMessageViewHolder(parent, glide)

            VIEW_TYPE_EVENT_MESSAGE -> EventMessageViewHolder(parent, colors)
            VIEW_TYPE_TIME_SEPARATOR -> TimeSeparatorViewHolder(parent)
            VIEW_TYPE_UNREAD_MARKER -> UnreadMarkerViewHolder(parent)
            else -> throw IllegalArgumentException("Unexpected viewType $viewType")
        }
    }

    /**
     * The when covers every MessageListItem subtype, and each maps to its own constant, so
     * onBindItemViewHolder can rely on this holder-to-item pairing.
     */
    override fun getItemItemViewType(position: Int): Int = when (getItemAt(position)) {
        is MessageListItem.RegularMessage.SentMessage -> VIEW_TYPE_SENT_MESSAGE
        is MessageListItem.RegularMessage.ReceivedMessage -> VIEW_TYPE_RECEIVED_MESSAGE
        is MessageListItem.TypingMessage -> VIEW_TYPE_TYPING_MESSAGE
        is MessageListItem.EventMessage -> VIEW_TYPE_EVENT_MESSAGE
        is MessageListItem.TimeSeparator -> VIEW_TYPE_TIME_SEPARATOR
        is MessageListItem.UnreadMarker -> VIEW_TYPE_UNREAD_MARKER
    }

    /**
     * Empty payloads mean a full bind. Otherwise only Animation payloads are applied, and only to
     * bubble holders; other payloads and holder kinds are skipped, so their views stay as they
     * were.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.asSequence().filterIsInstance<ChangePayload.Animation>().forEach {
                (holder as? MessageBubbleViewHolder<*>)?.handleAnimation(it)
            }
        }
    }

    /**
     * Each cast holds because the view type chosen for this position created a holder of the
     * matching kind.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SentMessageViewHolder -> holder.setItem(
                getItemAt(position) as MessageListItem.RegularMessage.SentMessage
            )

            is ReceivedMessageViewHolder -> holder.setItem(
                getItemAt(position) as MessageListItem.RegularMessage.ReceivedMessage
            )

            is TypingMessageViewHolder -> holder.setItem(
                getItemAt(position) as MessageListItem.TypingMessage
            )

            is EventMessageViewHolder -> holder.setItem(
                getItemAt(position) as MessageListItem.EventMessage
            )

            is TimeSeparatorViewHolder -> holder.setItem(
                getItemAt(position) as MessageListItem.TimeSeparator
            )

            is UnreadMarkerViewHolder -> holder.setItem(
                getItemAt(position) as MessageListItem.UnreadMarker
            )
        }
    }

    override fun areItemsTheSame(oldItem: MessageListItem, newItem: MessageListItem) =
        oldItem.stableId == newItem.stableId

    /**
     * A change of subtype yields no payload, which leads to a full bind instead of an animation.
     */
    override fun getChangePayload(oldItem: MessageListItem, newItem: MessageListItem): Any? = when {
        oldItem::class != newItem::class -> null
        else -> calculateAnimation(oldItem, newItem)
    }

    /**
     * Returns an animation only for regular messages whose tip visibility flipped. Example:
     * showTime false→true and showTip false→true gives EXPAND with TIME_AND_TIP; a change of
     * showTime alone leaves type null and returns null.
     */
    private fun calculateAnimation(oldItem: MessageListItem, newItem: MessageListItem): ChangePayload.Animation? {
        if (oldItem !is MessageListItem.RegularMessage || newItem !is MessageListItem.RegularMessage) {
            return null
        }

        // The direction depends on the tip alone, so a change to time visibility alone never
        // animates.
        val type = when {
            !oldItem.showTip && newItem.showTip -> ChangePayload.Animation.Type.EXPAND
            oldItem.showTip && !newItem.showTip -> ChangePayload.Animation.Type.COLLAPSE
            else -> null
        }

        val field = when {
            oldItem.showTime != newItem.showTime && oldItem.showTip != newItem.showTip -> ChangePayload.Animation.ExpandableField.TIME_AND_TIP
            oldItem.showTime != newItem.showTime -> ChangePayload.Animation.ExpandableField.TIME
            oldItem.showTip != newItem.showTip -> ChangePayload.Animation.ExpandableField.TIP
            else -> null
        }

        // Both a direction and a field are required, as the payload holds both.
        if (type == null || field == null) return null

        // The per-subtype check must also confirm the change; if old and new are different
        // subtypes, no animation is produced.
        val containsChange = when {
            oldItem is MessageListItem.RegularMessage.SentMessage && newItem is MessageListItem.RegularMessage.SentMessage -> {
                oldItem.checkIfTimeOrTipVisibilityChanged(newItem)
            }

            oldItem is MessageListItem.RegularMessage.ReceivedMessage && newItem is MessageListItem.RegularMessage.ReceivedMessage -> {
                oldItem.checkIfTimeOrTipVisibilityChanged(newItem)
            }

            else -> false
        }

        return if (containsChange) ChangePayload.Animation(type, field) else null
    }

    /**
     * Interactions emitted by message holders through userEventSubject and seen by subscribers of
     * userEvents.
     */
    sealed interface UserEvent {
        class MentionClicked(
            val userId: String
        ) : UserEvent

        class MessageClicked(
            val messageId: MessageId
        ) : UserEvent

        class MessageLongPressed(
            val messageId: MessageId
        ) : UserEvent

        class MessageAvatarClicked(
            val messageId: MessageId
        ) : UserEvent

        class RepliedMessageClicked(
            val messageId: MessageId
        ) : UserEvent

        class MessageMediumClicked(
            val messageId: MessageId,
            val imageWidth: Int
        ) : UserEvent

        class FileAttachmentClicked(
            val messageId: MessageId,
        ) : UserEvent

        class MessageLinkClicked(
            val url: Uri
        ) : UserEvent

        /**
         * Playback interactions on a voice message carry both the audio uri and the owning message
         * id, so the playback state can later be matched to its bubble.
         */
        sealed class VoiceRecordingEvent(
            val uri: Uri,
            val messageId: MessageId,
        ) : UserEvent {

            class Play(uri: Uri, messageId: MessageId) : VoiceRecordingEvent(uri, messageId)

            class SeekStart(uri: Uri, messageId: MessageId) : VoiceRecordingEvent(uri, messageId)

            /**
             * percentage is the seek target reported by the holder.
             */
            class Seek(uri: Uri, messageId: MessageId, val percentage: Int) :
                VoiceRecordingEvent(uri, messageId)
        }
    }

    /**
     * Partial-update payloads passed from getChangePayload to onBindViewHolder.
     */
    sealed interface ChangePayload {
        data class Animation(
            val type: Type,
            val field: ExpandableField
        ) : ChangePayload {
            enum class Type {
                EXPAND,
                COLLAPSE
            }

            /**
             * TIME_AND_TIP is used when time and tip visibility change in the same update.
             */
            enum class ExpandableField {
                TIME,
                TIP,
                TIME_AND_TIP
            }
        }
    }

    /**
     * View type ids; they must stay distinct, since getItemViewHolder decides which holder to
     * create by value alone.
     */
    companion object {
        private const val VIEW_TYPE_SENT_MESSAGE = 1

        private const val VIEW_TYPE_RECEIVED_MESSAGE = 2
        private const val VIEW_TYPE_TYPING_MESSAGE = 3

        private const val VIEW_TYPE_EVENT_MESSAGE = 4
        private const val VIEW_TYPE_TIME_SEPARATOR = 5
        private const val VIEW_TYPE_UNREAD_MARKER = 6
    }
}

package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.EventMessageDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxItemDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxItemUpdate
import ch.beekeeper.features.chat.xmpp.dto.InboxPageDTO
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageDetailsDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageMarkAsReadUpdate
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateUpdate
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.RedDot
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarkerDTO
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.BoxType
import ch.beekeeper.sdk.core.utils.Page
import io.reactivex.Observable
import java.util.Date

/**
 * The contract for the chat connection: real-time streams, fetch calls, sending calls and chat
 * management calls. The methods return plain values rather than reactive types, so callers run
 * them wherever blocking is acceptable.
 */
interface ChatManager {

    /**
     * A single stream for the event kinds in Event. ChatEventHandler turns these into ChatEvent
     * values.
     */
    val events: Observable<Event>

    /**
     * Sealed, so a `when` over these subtypes can be exhaustive without an else branch, as in
     * ChatEventHandler.
     */
    sealed interface Event {
        // An event message received in a chat. Only group chat JIDs turn into chat events further
        // down.
        class EventMessageReceived(
            val chat: JID,
            val eventMessage: EventMessageDTO,
        ) : Event

        // A change of chat state, carrying its addons as a list.
        class ChatStateChanged(
            val chat: JID,
            val addons: List<ChatStateAddon>,
        ) : Event

        // The new unread count, carried as a Long.
        class UnreadCountChanged(val count: Long) : Event

        // A deleted message, identified by its stanza id. The sender is given as a JID, and
        // handlers translate it to a user id.
        class MessageDeleted(
            val chat: JID,
            val sender: JID,
            val stanzaId: String,
        ) : Event
    }

    // region Incoming Observables

    /**
     * Provides real-time incoming chat messages as a stream of [MessageDTO].
     */
    val incomingMessages: Observable<MessageDTO>

    /**
     * Provides real-time typing notifications as a stream of [TypingNotifications].
     */
    val typingNotifications: Observable<TypingNotifications>

    /**
     * Provides real-time message receipt state updates as a stream of [MessageReceiptStateUpdate].
     */
    val messageReceiptStateUpdates: Observable<MessageReceiptStateUpdate>

    /**
     * Provides updates when a message is marked as read by the recipient as a stream of [MessageMarkAsReadUpdate].
     */
    val messageMarkedAsReadUpdates: Observable<MessageMarkAsReadUpdate>

    /**
     * Provides updates for inbox item changes (such as a new message, archiving or un-archiving) as a stream of [InboxItemUpdate].
     */
    val inboxItemUpdates: Observable<InboxItemUpdate>

    // endregion

    // region Fetching data

    /**
     * Fetches the unread marker for the specified JID, indicating the position of the first unread message.
     *
     * @param jid The JID of the user or group chat to fetch the unread marker for.
     * @return The [UnreadMarkerDTO] associated with the given JID.
     */
    fun fetchUnreadMarker(jid: JID): UnreadMarkerDTO

    /**
     * Retrieves the current state of the conversation with the given JID.
     *
     * @param jid The JID of the user or group chat.
     * @return The current [ConversationState].
     */
    fun fetchConversationState(jid: JID): ConversationState

    /**
     * Retrieves inbox items up to the specified date.
     *
     * @param archive If `true`, only archived chats will be fetched.
     * @param before The date before which inbox items should be fetched.
     * @param limit The maximum number of inbox items to fetch.
     * @return A list of [InboxItemDTO] instances.
     */
    fun fetchInbox(
        archive: Boolean,
        before: Date?,
        limit: Int,
    ): List<InboxItemDTO>

    /**
     * Fetches inbox changes that occurred after the specified date.
     *
     * @param box The inbox box to fetch changes for.
     * @param since The cutoff date for fetching updates.
     * @param previousPageId The ID of the previously fetched page, if any.
     * @return Inbox with chat change list.
     */
    fun fetchInboxChangesSince(
        box: BoxType,
        since: Date,
        previousPageId: String? = null,
    ): InboxPageDTO

    /**
     * Fetches the red dot that represents metadata and status for chat threads.
     *
     * @return The [RedDot].
     */
    fun fetchRedDot(): RedDot

    // endregion

    // region Messages

    /**
     * Fetches a specific message from a given group or user chat by its stanza ID.
     *
     * @param jid The JID of the user or group chat.
     * @param isGroupChat Indicates whether it's a group chat.
     * @param messageStanzaId The stanza ID of the message to fetch.
     * @return The [MessageDTO] associated with the given stanza ID.
     */
    fun fetchMessage(
        jid: JID,
        isGroupChat: Boolean,
        messageStanzaId: String,
    ): MessageDTO

    /**
     * Fetches the most recent messages from a given group or user chat, up to a specified limit.
     *
     * @param jid The JID of the user or group chat.
     * @param isGroupChat Indicates whether it's a group chat.
     * @param limit The maximum number of messages to fetch.
     * @return Last messages in chat.
     */
    fun fetchMessages(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int,
    ): List<MessageDTO>

    /**
     * Fetches messages from a chat within a specified range, identified by the start and end stanza IDs.
     *
     * @param jid The JID of the user or group chat.
     * @param isGroupChat Indicates whether it's a group chat.
     * @param firstMessageStanzaId The stanza ID marking the start of the range.
     * @param lastMessageStanzaId The stanza ID marking the end of the range.
     * @return A [List] of messages within that range.
     */
    fun fetchMessageRange(
        jid: JID,
        isGroupChat: Boolean,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String,
    ): List<MessageDTO>

    /**
     * Fetches older messages from a chat before a specified stanza ID.
     *
     * @param jid The JID of the user or group chat.
     * @param isGroupChat Indicates whether it's a group chat.
     * @param limit The maximum number of messages to fetch.
     * @param beforeMessageStanzaId The stanza ID of the message before which older messages will be fetched.
     * @return [Page] messages before that stanza ID.
     */
    fun fetchMessagesBefore(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int,
        beforeMessageStanzaId: String?,
    ): Page<MessageDTO>

    /**
     * Fetches newer messages from a chat starting from a specified stanza ID.
     *
     * @param jid The JID of the user or group chat.
     * @param isGroupChat Indicates whether it's a group chat.
     * @param limit The maximum number of messages to fetch.
     * @param fromMessageStanzaId The stanza ID of the message from which newer messages will be fetched.
     * @return [Page] of messages starting from [fromMessageStanzaId].
     */
    fun fetchMessagesFrom(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int,
        fromMessageStanzaId: String?,
    ): Page<MessageDTO>

    // endregion

    // region Sending and managing messages

    /**
     * Sends an outgoing message to a recipient.
     *
     * @param destination The JID of the recipient.
     * @param isGroupChat Indicates whether the recipient is a group chat.
     * @param message The message to send.
     */
    fun sendMessage(
        destination: JID,
        isGroupChat: Boolean,
        message: OutgoingMessage,
    )

    /**
     * Sends a typing notification to indicate that the user is typing.
     *
     * @param typingNotification The typing notification to send.
     */
    fun sendTypingNotification(typingNotification: TypingNotification)

    /**
     * Marks a message as displayed.
     *
     * @param jid The JID of the recipient.
     * @param isGroupChat Indicates whether the recipient is a group chat.
     * @param displayedMessageStanzaId The stanza ID of the message in the chat.
     */
    fun markMessageAsDisplayed(
        jid: JID,
        isGroupChat: Boolean,
        displayedMessageStanzaId: String,
    )

    /**
     * Deletes a message from the chat.
     *
     * @param jid The JID of the chat.
     * @param isGroupChat Indicates whether the chat is a group chat.
     * @param messageStanzaId The stanza ID of the message to delete.
     */
    fun deleteMessage(
        jid: JID,
        isGroupChat: Boolean,
        messageStanzaId: String,
    )

    // endregion

    // region Chat management

    /**
     * Mute chats given by their IDs.
     *
     * @param seconds Duration in seconds for how long the chat should be muted.
     * @param jids The Collection of chat IDs to mute.
     */
    fun muteChats(
        seconds: Long,
        jids: Collection<JID>,
    )

    /**
     * Mark chats provided by ID as un/read.
     *
     * @param read Whether to mark the chats as read.
     * @param jids The Collection of chat IDs to un/mark.
     */
    fun markChatsAsRead(
        read: Boolean,
        jids: Collection<JID>,
    )

    /**
     * Archive or unarchive chats given by their IDs.
     *
     * @param archive Whether to archive the chats.
     * @param jids The Collection of chat IDs to archive.
     */
    fun archiveChats(
        archive: Boolean,
        jids: Collection<JID>,
    )

    // endregion

    // region Message details

    /**
     * Fetches details for a specific message, which may include metadata such as timestamps and receipts.
     *
     * @param jid The JID of the user or group chat.
     * @param messageStanzaId The ID of the message whose details are to be fetched.
     * @return The [MessageDetailsDTO] for the given message.
     */
    fun fetchMessageDetails(
        jid: JID,
        messageStanzaId: String,
    ): MessageDetailsDTO

    // endregion

    /**
     * Marks the given messages of a chat as read, up to the last message.
     */
    fun markMessagesAsRead(
        jid: JID,
        isGroupChat: Boolean,
        messages: Map<String, JID>,
        lastMessageStanzaId: String?,
    )
}

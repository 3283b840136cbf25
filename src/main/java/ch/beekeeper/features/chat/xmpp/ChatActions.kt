/*
 * Exposes chat operations over a ChatManager that is attached by connect and released by
 * disconnect. While attached, manager events are passed to ChatEventHandler together with the
 * translator, and typing notifications are copied into a replaying subject. Most request methods
 * return a Completable or Single that looks up the manager only when subscribed and runs the call
 * on the io scheduler. If no manager is attached at that moment, the stream fails with
 * XMPPNotConnectedException. sendMessage is the one call that runs at once on the caller's thread.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.InboxItemDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxPageDTO
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageDetailsDTO
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.RedDot
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarkerDTO
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.BoxType
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration

/**
 * A single instance per ChatScope, so connect and disconnect change the state seen by every caller
 * in that scope.
 */
@ChatScope
class ChatActions @Inject constructor(
    private val chatEventHandler: ChatEventHandler,
    private val schedulerProvider: SchedulerProvider,
) {
    /**
     * Null until connect and again after disconnect; actions read it through getChatManager when
     * they run, not when they are built.
     */
    private var chatManager: ChatManager? = null
    private var userJID: JID? = null
    /**
     * Readable from outside but only set by connect and disconnect.
     */
    var jidTranslator: JIDTranslator? = null
        private set
    /**
     * Holds both subscriptions made in connect, so one destroy call in disconnect ends them
     * together.
     */
    private val destroyer = Destroyer()
    /**
     * Never completed, so it outlives disconnect: subscribers keep their subscription, are handed
     * the latest value again, and receive new values after the next connect.
     */
    private val typingNotificationsSubject = BehaviorSubject.create<TypingNotifications>()

    /**
     * Reads the handler's stream rather than the manager's, so subscribers can attach before
     * connect and stay attached across reconnects.
     */
    val events: Observable<ChatEvent>
        get() = chatEventHandler.events

    val typingNotifications: Observable<TypingNotifications>
        get() = typingNotificationsSubject

    /**
     * Each call adds two subscriptions to the destroyer; only disconnect removes them.
     */
    fun connect(chatManager: ChatManager, userJID: JID, jidTranslator: JIDTranslator) {
        this.chatManager = chatManager
        this.userJID = userJID
        this.jidTranslator = jidTranslator

        // The lambda captures the jidTranslator parameter, not the field, so every event from this
        // manager is handled with the translator given here.
        chatManager.events
            .subscribe { chatEvent -> chatEventHandler.handleChatEvent(chatEvent, jidTranslator) }
            .ownedBy(destroyer)
        // Only onNext is forwarded, so an upstream error or completion never reaches the subject
        // and cannot end it for later connections.
        chatManager.typingNotifications
            .subscribe(typingNotificationsSubject::onNext)
            .ownedBy(destroyer)
    }

    /**
     * Subscriptions are disposed before the fields are cleared; any action subscribed afterwards
     * fails with XMPPNotConnectedException.
     */
    fun disconnect() {
        destroyer.destroy()
        chatManager = null
        userJID = null
        jidTranslator = null
    }

    fun getUserJID(): JID? = userJID


    /**
     * The action name is carried in the exception to show which call ran while disconnected.
     */
    private fun getChatManager(debugActionName: String): ChatManager = chatManager ?: throw XMPPNotConnectedException(debugActionName)

    /**
     * The archive flag is mapped to a box by BoxType.forFlag, and the reference name gives
     * "fetchInboxChangesSince" as the action name.
     */
    fun fetchInboxChangesSince(archive: Boolean, since: Date, previousPageId: String?): Single<InboxPageDTO> =
        fetchInbox(
            box = BoxType.forFlag(archive),
            since = since,
            previousPageId = previousPageId,
            debugActionName = ::fetchInboxChangesSince.name,
        )

    fun fetchInboxBinChangesSince(since: Date, previousPageId: String?): Single<InboxPageDTO> =
        fetchInbox(
            box = BoxType.BIN,
            since = since,
            previousPageId = previousPageId,
            debugActionName = ::fetchInboxBinChangesSince.name,
        )

    /**
     * Shared by both change-fetch methods, which differ only in the box and the reported name.
     */
    private fun fetchInbox(box: BoxType, since: Date, previousPageId: String?, debugActionName: String) =
        asyncIOWithResult(debugActionName) { chatManager ->
            chatManager.fetchInboxChangesSince(box, since, previousPageId)
        }

    /**
     * A literal name is used because fetchInbox is overloaded, so a callable reference to it would
     * have no single target. Defaults fetch up to 30 items with no upper date bound.
     */
    fun fetchInbox(archive: Boolean, before: Date? = null, limit: Int = 30): Single<List<InboxItemDTO>> =
        asyncIOWithResult("fetchInbox") { chatManager -> chatManager.fetchInbox(archive, before, limit) }

    fun fetchConversationState(chat: JID): Single<ConversationState> =
        asyncIOWithResult(::fetchConversationState.name) { chatManager -> chatManager.fetchConversationState(chat) }

    fun archiveChats(archive: Boolean, chats: Collection<JID>): Completable =
        asyncIO(::archiveChats.name) { chatManager -> chatManager.archiveChats(archive, chats) }

    fun markChatsAsRead(read: Boolean, chats: Collection<JID>): Completable =
        asyncIO(::markChatsAsRead.name) { chatManager -> chatManager.markChatsAsRead(read, chats) }

    /**
     * A null duration is sent as 0 seconds; otherwise whole seconds are passed with the fraction
     * dropped, so 90 minutes becomes 5400 and 1.7 seconds becomes 1.
     */
    fun muteChats(mutedFor: Duration?, chats: Collection<JID>): Completable =
        asyncIO(::muteChats.name) { chatManager -> chatManager.muteChats(mutedFor?.inWholeSeconds ?: 0L, chats) }

    /**
     * A null stanza id is passed on as is to the manager.
     */
    fun fetchMessagesBefore(chat: JID, isGroupChat: Boolean, limit: Int, beforeMessageStanzaId: String? = null): Single<Page<MessageDTO>> =
        asyncIOWithResult(::fetchMessagesBefore.name) { chatManager ->
            chatManager.fetchMessagesBefore(chat, isGroupChat, limit, beforeMessageStanzaId)
        }

    fun fetchMessagesFrom(chat: JID, isGroupChat: Boolean, limit: Int, fromMessageStanzaId: String? = null): Single<Page<MessageDTO>> =
        asyncIOWithResult(::fetchMessagesFrom.name) { chatManager ->
            chatManager.fetchMessagesFrom(chat, isGroupChat, limit, fromMessageStanzaId)
        }

    fun fetchMessages(chat: JID, isGroupChat: Boolean, limit: Int): Single<List<MessageDTO>> =
        asyncIOWithResult(::fetchMessages.name) { chatManager -> chatManager.fetchMessages(chat, isGroupChat, limit) }

    fun fetchMessage(chat: JID, isGroupChat: Boolean, messageStanzaId: String): Single<MessageDTO> =
        asyncIOWithResult(::fetchMessage.name) { chatManager -> chatManager.fetchMessage(chat, isGroupChat, messageStanzaId) }

    fun fetchMessageRange(
        chat: JID,
        isGroupChat: Boolean,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String
    ): Single<List<MessageDTO>> =
        asyncIOWithResult(::fetchMessageRange.name) { chatManager ->
            chatManager.fetchMessageRange(chat, isGroupChat, firstMessageStanzaId, lastMessageStanzaId)
        }

    fun fetchMessageDetails(chat: JID, messageStanzaId: String): Single<MessageDetailsDTO> =
        asyncIOWithResult(::fetchMessageDetails.name) { chatManager -> chatManager.fetchMessageDetails(chat, messageStanzaId) }

    fun markMessagesAsRead(chat: JID, isGroupChat: Boolean, messages: Map<String, JID>, lastMessageStanzaId: String?): Completable =
        asyncIO(::markMessagesAsRead.name) { chatManager ->
            chatManager.markMessagesAsRead(chat, isGroupChat, messages, lastMessageStanzaId)
        }

    fun markMessageAsDisplayed(chat: JID, isGroupChat: Boolean, displayedMessageStanzaId: String): Completable =
        asyncIO(::markMessageAsDisplayed.name) { chatManager ->
            chatManager.markMessageAsDisplayed(chat, isGroupChat, displayedMessageStanzaId)
        }

    fun deleteMessage(chat: JID, isGroupChat: Boolean, messageStanzaId: String): Completable =
        asyncIO(::deleteMessage.name) { chatManager -> chatManager.deleteMessage(chat, isGroupChat, messageStanzaId) }

    fun fetchRedDot(): Single<RedDot> = asyncIOWithResult(::fetchRedDot.name) { chatManager -> chatManager.fetchRedDot() }

    fun fetchUnreadMarker(chat: JID): Single<UnreadMarkerDTO?> =
        asyncIOWithResult(::fetchUnreadMarker.name) { chatManager -> chatManager.fetchUnreadMarker(chat) }

    fun sendTypingNotification(typingNotification: TypingNotification): Completable =
        asyncIO(::sendTypingNotification.name) { chatManager -> chatManager.sendTypingNotification(typingNotification) }

    /**
     * Unlike the other actions, this one is neither deferred nor moved to the io scheduler: a
     * missing manager throws directly to the caller.
     */
    fun sendMessage(destination: JID, isGroupChat: Boolean, message: OutgoingMessage): Unit =
        getChatManager(::sendMessage.name).sendMessage(destination, isGroupChat, message)

    /**
     * fromAction delays the manager lookup until subscription, so a disconnected state is reported
     * through onError instead of being thrown while the Completable is built.
     */
    private fun asyncIO(debugActionName: String, action: (ChatManager) -> Unit): Completable {
        return Completable.fromAction { action(getChatManager(debugActionName)) }
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Like asyncIO, but the action's return value becomes the Single's result.
     */
    private fun <T> asyncIOWithResult(debugActionName: String, action: (ChatManager) -> T): Single<T> {
        return Single.fromCallable { action(getChatManager(debugActionName)) }
            .subscribeOn(schedulerProvider.io())
    }
}

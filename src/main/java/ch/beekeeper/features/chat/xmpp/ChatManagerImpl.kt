/*
 * Turns a Smack XMPP connection into reactive chat streams and blocking chat requests. A single
 * stanza listener, registered at construction, hands each Message stanza to several processors;
 * each one looks for its own extension and pushes a DTO or event into a subject, and callers read
 * these through the Observable properties. The outgoing methods first assert that the session is
 * connected. They then build message or IQ stanzas with custom extensions and either send them
 * without waiting or block on a stanza collector for the reply. History is read with MAM queries
 * and converted by the same toMessage used for live stanzas, so archived and live messages produce
 * the same MessageDTO shape. wrapExceptionsAndLog converts Smack failures into the module's
 * XMPPException and reports timeouts to timeoutListener.
 */
package ch.beekeeper.features.chat.xmpp

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting

import ch.beekeeper.features.chat.data.mappers.toDTO
import ch.beekeeper.features.chat.extensions.addStanzaListener
import ch.beekeeper.features.chat.extensions.getBelongsToGroupChat
import ch.beekeeper.features.chat.extensions.getChatJID
import ch.beekeeper.features.chat.extensions.getRetractedStanzaId
import ch.beekeeper.features.chat.extensions.getSenderJID
import ch.beekeeper.features.chat.extensions.send
import ch.beekeeper.features.chat.extensions.toDTO
import ch.beekeeper.features.chat.extensions.toExtension
import ch.beekeeper.features.chat.extensions.toJID
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.utils.ChatHtmlSanitizer
import ch.beekeeper.features.chat.xmpp.commands.FetchInboxSinceXmppCommand
import ch.beekeeper.features.chat.xmpp.dto.ConversationState
import ch.beekeeper.features.chat.xmpp.dto.InboxItemDTO
import ch.beekeeper.features.chat.xmpp.dto.InboxItemUpdate
import ch.beekeeper.features.chat.xmpp.dto.InboxPageDTO
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageDetailsDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageMarkAsReadUpdate
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateUpdate
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.RedDot
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification.GroupChatTypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification.UserChatTypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotifications
import ch.beekeeper.features.chat.xmpp.dto.UnreadMarkerDTO
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.ChatStateAddons
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.EventMessage
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.FileAttachment
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxConversationUpdate
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxItemResult
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.InboxSnippet
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Mentions
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageAddons
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageHints
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageMarkedAsRead
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceipt
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.MessageReceiptMark
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Reply
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Retracted
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Retraction
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.RtfBody
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.StanzaAck
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.Timestamp
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.UnreadCount
import ch.beekeeper.features.chat.xmpp.stanzas.extensions.rtfBody
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.ArchiveIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.BoxType
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.CustomMamFinIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxConversationStateIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.InboxIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MarkReadIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MessageDetailsIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.MuteIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.RedDotIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.RedDotIQResult
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.UnreadMarkerIQ
import ch.beekeeper.features.chat.xmpp.stanzas.iqs.UnreadMarkerIQResult
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Date

import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.SmackException.NoResponseException
import org.jivesoftware.smack.packet.EmptyResultIQ
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.carbons.packet.CarbonExtension
import org.jivesoftware.smackx.chat_markers.element.ChatMarkersElements.DisplayedExtension
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.hints.element.NoCopyHint
import org.jivesoftware.smackx.hints.element.NoStoreHint
import org.jivesoftware.smackx.hints.element.StoreHint
import org.jivesoftware.smackx.mam.MamManager
import org.jivesoftware.smackx.message_fastening.element.FasteningElement
import org.jivesoftware.smackx.muclight.MultiUserChatLightManager
import org.jivesoftware.smackx.sid.element.StanzaIdElement
import org.jivesoftware.smackx.xdata.FormField

/**
 * Implements ChatManager on top of the session's connection; schedulerProvider is not stored and
 * is only passed on to the typing notifications handler.
 */
class ChatManagerImpl(
    schedulerProvider: SchedulerProvider,
    private val xmppSession: XMPPSession,
    private val timeoutListener: XMPPTimeoutListener,
) : ChatManager, Destroyable {

    /**
     * Resolved through xmppSession on every access rather than cached, so each call uses whatever
     * connection the session holds at that moment.
     */
    @VisibleForTesting
    internal val connection: XMPPTCPConnection
        get() = xmppSession.connection

    /**
     * Owns the typing notifications handler so that destroy() can release it.
     */
    private val destroyer = Destroyer()
    /**
     * PublishSubjects replay nothing, so subscribers only receive items emitted after they
     * subscribe; the same applies to the four subjects below.
     */
    private val messageSource = PublishSubject.create<MessageDTO>()
    private val inboxItemUpdateSource = PublishSubject.create<InboxItemUpdate>()
    private val messageReceiptStateUpdateSource = PublishSubject.create<MessageReceiptStateUpdate>()
    private val messageMarkedAsReadSource = PublishSubject.create<MessageMarkAsReadUpdate>()
    private val eventSubject = PublishSubject.create<ChatManager.Event>()
    /**
     * BehaviorSubject, so a new subscriber immediately gets the latest TypingNotifications that
     * the handler emitted.
     */
    private val typingNotificationsSubject = BehaviorSubject.create<TypingNotifications>()
    /**
     * Receives single TypingNotification values through handle() and publishes its output into
     * typingNotificationsSubject.
     */
    private val typingNotificationsHandler = destroyer.own(
        TypingNotificationsHandler(
            schedulerProvider = schedulerProvider,
            emitter = typingNotificationsSubject,
        )
    )

    init {
        // The listener is attached once, to the connection returned at construction time. The
        // processors are not exclusive: after the normal-message checks, every other processor
        // runs on the same stanza, so one stanza can produce several emissions.
        connection.addStanzaListener { messageStanza ->
            if (messageStanza is Message) {
                // Typing state and message content are read only from chat or groupchat stanzas
                // that do not come from the service domain; inbox, receipt, event, add-on and
                // unread-count processing below applies to every Message.
                if (isNormalMessage(messageStanza)) {
                    processChatState(messageStanza)
                    processIncomingMessage(messageStanza)
                }
                processInboxConversationUpdate(messageStanza)
                processMessageReceiptUpdate(messageStanza)
                processEventMessage(messageStanza)
                processChatStateAddons(messageStanza)
                processUnreadCountUpdate(messageStanza)
            }
        }
    }

    /**
     * Bare JID of the logged-in user, or null when the connection reports no user; used to filter
     * out our own typing states and to resolve chat JIDs.
     */
    private val currentUserJID: JID?
        get() = connection.user?.asBareJid()?.toJID()

    /**
     * These getters expose the subjects only as Observables, so emitting stays inside this class.
     */
    override val incomingMessages: Observable<MessageDTO>
        get() = messageSource

    override val inboxItemUpdates: Observable<InboxItemUpdate>
        get() = inboxItemUpdateSource

    override val messageReceiptStateUpdates: Observable<MessageReceiptStateUpdate>
        get() = messageReceiptStateUpdateSource

    override val messageMarkedAsReadUpdates: Observable<MessageMarkAsReadUpdate>
        get() = messageMarkedAsReadSource

    override val events: Observable<ChatManager.Event>
        get() = eventSubject

    override val typingNotifications: Observable<TypingNotifications>
        get() = typingNotificationsSubject

    /**
     * A chat stanza from a user or a groupchat stanza from a room passes; a stanza whose from
     * equals the configured service domain, such as the server ack awaited in sendMessage, is
     * rejected even when its type is chat.
     */
    private fun isNormalMessage(message: Message) =
        (message.type == Message.Type.chat || message.type == Message.Type.groupchat) &&
                message.from != connection.configuration.xmppServiceDomain

    /**
     * Called by the stanza listener with no stanzaId or created, so both are read from the stanza
     * itself. sendMessage also calls it with the server-assigned id and timestamp to echo a stored
     * outgoing message. Nothing is emitted when toMessage returns null.
     */
    @VisibleForTesting
    @SuppressLint("CheckResult")
    internal fun processIncomingMessage(
        message: Message,
        stanzaId: String? = null,
        created: Date? = null,
    ) {
        // A carbon copy from our own account is replaced by the message it forwards; any other
        // stanza is processed as it is.
        val incomingMessage = extractCarbon(message) ?: message
        toMessage(incomingMessage, stanzaId = stanzaId, created = created)?.let {
            messageSource.onNext(it)
        }
    }

    /**
     * Resolves the sender, ignores our own chat states, parses the chat-state element name and
     * passes a TypingNotification to the handler.
     */
    private fun processChatState(stanza: Message) {
        val isGroupchat = stanza.type == Message.Type.groupchat

        stanza.from
            ?.let { JIDUtil.getSenderJID(isGroupchat, it) }
            ?.takeIf {
                // filter out messages from ourselves
                it != currentUserJID
            }
            ?.run {
                // The element name must match a ChatState constant name exactly. An unknown name
                // makes valueOf throw; the error is logged and the state dropped, so one malformed
                // stanza does not stop the listener.
                stanza.getExtension(ChatStateExtension.NAMESPACE)
                    ?.elementName
                    ?.let {
                        try {
                            ChatState.valueOf(it)
                        } catch (t: Throwable) {
                            Logging.exception(this@ChatManagerImpl::class.java.name, t)
                            null
                        }
                    }
                    ?.let {
                        // For single chats the group chat JID is null, it's only applicable for group chats.
                        val groupChatJID = JIDUtil.getGroupChatJID(isGroupchat, stanza.from)

                        // The return here leaves processChatState entirely, because the
                        // surrounding let and run lambdas are inline.
                        val senderJID = JIDUtil.getSenderJID(isGroupchat, stanza.from) ?: run {
                            // it must be as we checked it previously
                            return
                        }

                        typingNotificationsHandler.handle(
                            TypingNotification.create(
                                state = it,
                                senderJID = senderJID,
                                groupChatJID = groupChatJID,
                            )
                        )
                    }
            }
    }

    /**
     * Returns the forwarded stanza only when the message comes from our own bare JID and carries a
     * carbon extension; otherwise it returns null and callers fall back to the original stanza.
     */
    private fun extractCarbon(message: Message): Message? {
        if (message.from?.asBareJid() != connection.user.asBareJid()) {
            return null
        }

        return CarbonExtension.from(message)
            ?.forwarded
            ?.forwardedStanza
    }

    /**
     * Builds the DTO shared by live, echoed and archived messages. It returns null, and the
     * message is dropped, when no stanza id is available or the chat JID cannot be resolved for
     * the current user. As a side effect, a retraction emits MessageDeleted before the DTO is
     * built.
     */
    private fun toMessage(
        message: Message,
        created: Date? = null,
        stanzaId: String? = null,
    ): MessageDTO? {
        // An explicit id, such as a MAM result id or an id returned in the send ack, takes
        // precedence over the stanza-id element on the message.
        val messageId = stanzaId ?: StanzaIdElement.getStanzaId(message)?.id ?: return null
        val senderJID = message.getSenderJID()
        val chatJID = message.getChatJID(currentUserJID) ?: return null

        // The deletion event needs both the retracted id and a known sender; the retraction stanza
        // is still turned into a DTO and marked invisible below.
        val retractedId = message.getRetractedStanzaId()
        if (retractedId != null && senderJID != null) {
            eventSubject.onNext(
                ChatManager.Event.MessageDeleted(
                    chat = chatJID,
                    sender = senderJID,
                    stanzaId = retractedId,
                ),
            )
        }

        // Precedence is the explicit date, then the delay stamp, then the custom Timestamp, then
        // the current time; a live message with neither extension is therefore dated at the moment
        // it is processed.
        val date =
            created ?: DelayInformation.from(message)?.stamp ?: Timestamp.from(message)?.stamp
            ?: Date()
        // The rich-text body is sanitized before it reaches any consumer; a message without one,
        // such as an attachment-only message, gets an empty body.
        val body = message.rtfBody?.let { ChatHtmlSanitizer.sanitize(it) } ?: ""
        val messageReceipt = MessageReceipt.from(message)
        val messageAttachment = FileAttachment.from(message)
        val eventMessage = EventMessage.from(message)
        // True only when the extension is present and its flag is set; a missing extension counts
        // as not read.
        val isMarkedAsRead = MessageMarkedAsRead.from(message)?.isMarkedAsRead == true
        // Retraction stanzas and event messages flagged invisible are still emitted, but marked so
        // they are not shown.
        val isInvisible = retractedId != null || eventMessage?.invisible == true
        val inboxSnippet = InboxSnippet.from(message)
        val reply = Reply.from(message)
        val messageHints = MessageHints.from(message)
        val mentions = Mentions.from(message)
        // This is the stanza's own id attribute, which applyMessageDetailsAndBuild sets to
        // OutgoingMessage.queryId, so a sent message can be matched to its local copy.
        val originId = message.stanzaId
        val eventMessageDto = eventMessage?.toDTO()

        // isDeleted comes from a Retracted marker on this message, while isInvisible also covers a
        // stanza that retracts another message.
        return MessageDTO(
            chat = chatJID,
            stanzaId = messageId,
            queryId = originId,
            sender = senderJID,
            body = body,
            fileAttachment = messageAttachment,
            eventMessage = eventMessageDto,
            created = date,
            reply = reply?.toDTO(),
            receiptState = MessageReceiptStateDTO.parse(messageReceipt?.status),
            inboxSnippet = inboxSnippet?.toDTO(),
            isMarkedAsRead = isMarkedAsRead,
            isDeleted = Retracted.isRetracted(message),
            isInvisible = isInvisible,
            messageHints = messageHints?.toDTO(),
            mentions = mentions?.toDTO(),
        )
    }

    /**
     * Server inbox changes for a conversation are forwarded as InboxItemUpdate whether or not the
     * stanza is a normal message.
     */
    private fun processInboxConversationUpdate(stanza: Message) {
        InboxConversationUpdate.from(stanza)
            ?.let {
                inboxItemUpdateSource.onNext(
                    InboxItemUpdate(
                        jid = it.jid.toJID(),
                        archive = it.archive,
                        mute = it.mute,
                        read = it.read,
                    ),
                )
            }
    }

    /**
     * Each receipt mark in the stanza produces one emission. Marks sent by our own account,
     * including carbons from another device, become marked-as-read updates for that stanza id.
     * Marks from anyone else update the delivery or read state of our sent message.
     */
    private fun processMessageReceiptUpdate(stanza: Message) {
        val messageStanza = extractCarbon(stanza) ?: stanza
        MessageReceiptMark.from(messageStanza).forEach { receipt ->
            if (messageStanza.from?.asBareJid() == connection.user.asBareJid()) {
                messageMarkedAsReadSource.onNext(
                    MessageMarkAsReadUpdate(
                        stanzaId = receipt.stanzaId,
                        isMarkedAsRead = true,
                    ),
                )
            } else {
                messageReceiptStateUpdateSource.onNext(
                    MessageReceiptStateUpdate(
                        stanzaId = receipt.stanzaId,
                        state = receipt.status
                            ?.let { MessageReceiptStateDTO.parse(it) }
                            // When the status is missing it means fully read receipt.
                            ?: MessageReceiptStateDTO.FULLY_READ,
                    ),
                )
            }
        }
    }

    /**
     * Only stanzas that belong to a group chat are considered, and the chat is taken from the
     * stanza's from, which is the room.
     */
    private fun processEventMessage(stanza: Message) {
        if (!stanza.getBelongsToGroupChat()) {
            return
        }

        EventMessage.from(stanza)?.let { eventMessage ->
            eventSubject.onNext(
                ChatManager.Event.EventMessageReceived(
                    chat = stanza.from.toJID(),
                    eventMessage = eventMessage.toDTO(),
                ),
            )
        }
    }

    /**
     * The chat JID for the add-ons is the stanza's from, as given.
     */
    private fun processChatStateAddons(stanza: Message) {
        ChatStateAddons.from(stanza)?.let {
            onChatStateChanged(
                chatJID = stanza.from.toJID(),
                chatStateAddons = it,
            )
        }
    }

    /**
     * Stanzas without an UnreadCount extension return here and emit nothing.
     */
    private fun processUnreadCountUpdate(stanza: Message) {
        val count = UnreadCount.from(stanza) ?: return
        eventSubject.onNext(
            ChatManager.Event.UnreadCountChanged(count = count.count),
        )
    }

    /**
     * Shared by live add-on stanzas and by the add-ons carried in a MAM fin result, so both reach
     * subscribers as the same event.
     */
    private fun onChatStateChanged(chatJID: JID, chatStateAddons: ChatStateAddons) {
        eventSubject.onNext(
            ChatManager.Event.ChatStateChanged(
                chat = chatJID,
                addons = chatStateAddons.addons,
            ),
        )
    }

    /**
     * Group chats go through the MUC Light message builder and are sent without waiting.
     * One-to-one messages that should be stored block until the server acks them with a stanza id.
     * The message is then echoed locally through processIncomingMessage, so incomingMessages also
     * delivers our own sent message with its server id.
     */
    override fun sendMessage(destination: JID, isGroupChat: Boolean, message: OutgoingMessage) {
        xmppSession.assertConnected("sendMessage")
        wrapExceptionsAndLog {
            if (isGroupChat) {
                val chat = MultiUserChatLightManager.getInstanceFor(connection)
                    .getMultiUserChatLight(destination.toJid())
                chat.buildMessage()
                    .applyMessageDetailsAndBuild(message)
                    .send(channel = connection)
            } else {
                val messageStanza = newMessageBuilder(destination, false)
                    .applyMessageDetailsAndBuild(message)
                if (message.shouldBeStored) {
                    // The filter accepts only a stanza from the service domain whose StanzaAck id
                    // equals message.queryId; this works because applyMessageDetailsAndBuild sets
                    // the same queryId as the outgoing stanza's id.
                    val collector = connection
                        .createStanzaCollectorAndSend(
                            {
                                it.from == connection.configuration.xmppServiceDomain &&
                                        StanzaAck.from(it)?.id == message.queryId
                            },
                            messageStanza,
                        )
                    // nextResult waits up to the connection's reply timeout and returns null if
                    // nothing matched; cancel in finally removes the collector in either case.
                    val response = try {
                        collector.nextResult<Message>()
                    } finally {
                        collector.cancel()
                    }
                    // A missing ack, which leaves response null, ends here with an XMPPException,
                    // so no local echo happens without a server id.
                    val originId = response?.let { StanzaIdElement.getStanzaId(it) }?.id
                        ?: throw XMPPException("Didn't receive a stanza-id back for a sent message")
                    // The date may be null; toMessage then falls back to the delay stamp, then the
                    // Timestamp extension, then the current time.
                    val date = response?.let { Timestamp.from(it) }?.stamp
                    // The sent message is processed as if it came from the current user
                    messageStanza.from = connection.user
                    processIncomingMessage(messageStanza, stanzaId = originId, created = date)
                } else {
                    // Unstored messages are sent without waiting, so incomingMessages does not
                    // echo them.
                    connection.sendStanza(messageStanza)
                }
            }
        }
    }

    /**
     * Builds a chat stanza to the user or a MUC Light stanza to the room. It then adds the chat
     * state, no-store and no-copy hints, and the private carbon marker, so typing states are not
     * archived or carbon-copied.
     */
    override fun sendTypingNotification(typingNotification: TypingNotification) {
        xmppSession.assertConnected("sendTypingNotification")
        wrapExceptionsAndLog {

            val messageBuilder: MessageBuilder = when (typingNotification) {
                is UserChatTypingNotification -> {
                    connection.stanzaFactory.buildMessageStanza()
                        .ofType(Message.Type.chat)
                        .to(typingNotification.user.toJid())
                }
                is GroupChatTypingNotification -> {
                    val chat = MultiUserChatLightManager.getInstanceFor(connection)
                        .getMultiUserChatLight(typingNotification.groupChat.toJid())
                    chat.buildMessage()
                }
            }

            messageBuilder.build().apply {
                addExtension(ChatStateExtension(typingNotification.chatState))
                addExtension(NoStoreHint.INSTANCE)
                addExtension(NoCopyHint.INSTANCE)
                addExtension(CarbonExtension.Private.INSTANCE)
            }.send(channel = connection)
        }
    }

    /**
     * Builder-level extensions are added first, then the rest on the built Message. An empty or
     * null body adds no RtfBody. stanzaId is set last to queryId, which the ack filter in
     * sendMessage and the queryId read in toMessage both rely on.
     */
    private fun MessageBuilder.applyMessageDetailsAndBuild(message: OutgoingMessage): Message =
        apply {
            message.body
                ?.takeIf { it.isNotEmpty() }
                ?.let { addExtension(RtfBody(it)) }
        }
            .apply {
                if (message.needsStoreHint) {
                    addExtension(StoreHint.INSTANCE)
                }
                message.reply?.let {
                    addExtension(Reply(to = it.sender.toJid(), id = it.stanzaId))
                }
                message.mentions?.let {
                    addExtension(it.toExtension())
                }
            }
            .build()
            .apply {
                // the chat state of a sent message is always paused
                addExtension(ChatStateExtension(ChatState.paused))
                message.attachment?.let {
                    addExtension(FileAttachment(it.payload))
                }
                message.chatStateAddons?.let {
                    addExtension(ChatStateAddons(it))
                }
                message.messageAddons?.let {
                    addExtension(MessageAddons(it))
                }
                stanzaId = message.queryId
            }

    /**
     * Delegates the whole request to FetchInboxSinceXmppCommand, passing both the session and its
     * connection.
     */
    override fun fetchInboxChangesSince(
        box: BoxType,
        since: Date,
        previousPageId: String?,
    ): InboxPageDTO = FetchInboxSinceXmppCommand(
        box = box,
        since = since,
        previousPageId = previousPageId,
    ).invoke(xmppSession, connection)

    /**
     * Blocks while inbox items stream in. The collector accepts item results tagged with the IQ's
     * id as queryId, plus the stanza whose own id matches, which is the final IQ reply.
     */
    override fun fetchInbox(archive: Boolean, before: Date?, limit: Int): List<InboxItemDTO> {
        xmppSession.assertConnected("fetchInbox")

        // TODO: What if packet has an error e.g. forbidden?
        val iq = InboxIQ(archive, limit, before)
        val collector = connection.createStanzaCollectorAndSend(
            { packet ->
                val isResult = InboxItemResult.from(packet)?.queryId == iq.stanzaId ||
                        packet.stanzaId == iq.stanzaId
                isResult
            },
            iq,
        )

        // The loop ends on a timeout, when nextResult returns null, or on the first accepted
        // stanza that is not an InboxItemResult, such as that final reply. Items keep the order
        // the server sent them in.
        val inbox = mutableListOf<InboxItemDTO>()
        try {
            while (true) {
                val packet = collector
                    .nextResult<Stanza>()
                    ?.let { InboxItemResult.from(it) }
                    ?: break
                // One item that fails to convert is logged and skipped instead of aborting the
                // fetch; items whose toDTO returns null are also left out.
                try {
                    packet
                        .toDTO(currentUserJID)
                        ?.let { inbox.add(it) }
                } catch (t: Throwable) {
                    Logging.exception(this::class.java.name, t)
                }
            }
        } finally {
            collector.cancel()
        }
        return inbox
    }

    /**
     * nextResultOrThrow throws on a timeout or an error IQ, and wrapExceptionsAndLog turns those
     * into XMPPException.
     */
    override fun fetchConversationState(jid: JID): ConversationState = wrapExceptionsAndLog {
        xmppSession.assertConnected("fetchConversationState")

        val iq = InboxConversationStateIQ(jid = jid.toJid())
        val result = connection
            .createStanzaCollectorAndSend(iq)
            .nextResultOrThrow<InboxConversationStateIQResult>()
        ConversationState(
            archived = result.archived,
            mutedUntil = result.mutedUntil,
            read = result.read,
        )
    }

    /**
     * Sends one IQ per JID and waits for each result in turn; the first failure throws and the
     * remaining JIDs are not processed. markChatsAsRead and muteChats follow the same pattern.
     */
    override fun archiveChats(archive: Boolean, jids: Collection<JID>) {
        xmppSession.assertConnected("archiveChats")
        jids.forEach { jid ->
            sendIQ(ArchiveIQ(archive = archive, jid = jid.toJid()))
        }
    }

    override fun markChatsAsRead(read: Boolean, jids: Collection<JID>) {
        xmppSession.assertConnected("markChatsAsRead")
        jids.forEach { jid ->
            val iq = MarkReadIQ(read, jid.toJid())
            sendIQ(iq)
        }
    }

    override fun muteChats(seconds: Long, jids: Collection<JID>) {
        xmppSession.assertConnected("muteChats")
        jids.forEach { jid ->
            sendIQ(MuteIQ(seconds, jid.toJid()))
        }
    }

    /**
     * The paging, range and single-message fetches below all delegate to fetchMessageList,
     * differing only in which id parameter they fill.
     */
    override fun fetchMessagesBefore(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int,
        beforeMessageStanzaId: String?,
    ): Page<MessageDTO> {
        return fetchMessageList(jid = jid, isGroupChat = isGroupChat, limit = limit, beforeMessageStanzaId = beforeMessageStanzaId)
    }

    override fun fetchMessagesFrom(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int,
        fromMessageStanzaId: String?,
    ): Page<MessageDTO> {
        // The from id is passed as lastMessageStanzaId, so it is sent in the from_id form field.
        return fetchMessageList(jid = jid, isGroupChat = isGroupChat, limit = limit, lastMessageStanzaId = fromMessageStanzaId)
    }

    /**
     * The returned Page is used directly as the List here, so hasNext is not exposed to this
     * caller.
     */
    override fun fetchMessages(jid: JID, isGroupChat: Boolean, limit: Int): List<MessageDTO> {
        return fetchMessageList(jid = jid, isGroupChat = isGroupChat, limit = limit)
    }

    override fun fetchMessage(jid: JID, isGroupChat: Boolean, messageStanzaId: String): MessageDTO {
        // The same id is used as both ends of the range; first() throws NoSuchElementException
        // when the archive returns no matching message.
        return fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            firstMessageStanzaId = messageStanzaId,
            lastMessageStanzaId = messageStanzaId,
        ).first()
    }

    override fun fetchMessageRange(
        jid: JID,
        isGroupChat: Boolean,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String,
    ): List<MessageDTO> {
        return fetchMessageList(
            jid = jid,
            isGroupChat = isGroupChat,
            firstMessageStanzaId = firstMessageStanzaId,
            lastMessageStanzaId = lastMessageStanzaId,
        )
    }

    /**
     * Builds a MAM query from the optional ids. With no range ids it pages backwards from
     * beforeMessageStanzaId. With range ids it adds to_id and from_id form fields.
     * isSingleMessageFetch is true only when all three ids are null, as in fetchMessages or a
     * paging call with a null id.
     */
    private fun fetchMessageList(
        jid: JID,
        isGroupChat: Boolean,
        limit: Int? = null,
        beforeMessageStanzaId: String? = null,
        firstMessageStanzaId: String? = null,
        lastMessageStanzaId: String? = null,
    ): Page<MessageDTO> = wrapExceptionsAndLog {
        xmppSession.assertConnected("fetchMessageList")

        val isSingleMessageFetch = beforeMessageStanzaId == null &&
                firstMessageStanzaId == null &&
                lastMessageStanzaId == null

        val queryArgs = MamManager.MamQueryArgs.builder()
            .apply {
                // On this path beforeUid is always set, with an empty value when no id is given;
                // range fetches skip it entirely.
                if (firstMessageStanzaId == null && lastMessageStanzaId == null) {
                    beforeUid(beforeMessageStanzaId ?: "")
                }
                // One-to-one history is filtered by the peer's JID; group chats need no filter
                // because the query is sent to the room's archive at the MamManager call.
                if (!isGroupChat) {
                    limitResultsToJid(jid.toJid())
                }
            }
            .withAdditionalFormField(
                FormField.booleanBuilder(FORM_FIELD_MAM_READ_STATUS).setValue(true).build(),
            )
            .withAdditionalFormField(
                FormField.booleanBuilder(FORM_FIELD_MAM_ALREADY_READ).setValue(true).build(),
            )
            // Include chat state add-ons only for the first fetch, i.e. without any pagination parameters.
            .apply {
                if (isSingleMessageFetch) {
                    withAdditionalFormField(
                        FormField.booleanBuilder(FORM_FIELD_MAM_INCLUDE_CHAT_STATE_ADDONS)
                            .setValue(true).build(),
                    )
                }
            }
            .apply {
                // firstMessageStanzaId is sent as to_id and lastMessageStanzaId as from_id.
                if (firstMessageStanzaId != null) {
                    withAdditionalFormField(
                        FormField
                            .textSingleBuilder(FORM_FIELD_MAM_TO_ID)
                            .setValue(firstMessageStanzaId)
                            .build(),
                    )
                }
            }
            .apply {
                if (lastMessageStanzaId != null) {
                    withAdditionalFormField(
                        FormField
                            .textSingleBuilder(FORM_FIELD_MAM_FROM_ID)
                            .setValue(lastMessageStanzaId)
                            .build(),
                    )
                }
            }
            .apply {
                // Without a limit, no page size is put into the query.
                if (limit != null) {
                    setResultPageSize(limit)
                }
            }
            .build()

        // The archive owner is the room JID for group chats and null, meaning the user's own
        // archive, for one-to-one chats.
        val mamQuery = MamManager.getInstanceFor(
            connection,
            if (isGroupChat) jid.toJid() else null,
        ).queryArchive(queryArgs)

        val messages = mamQuery
            .page
            .mamResultExtensions
            .mapNotNull { result ->
                val message = result.forwarded.forwardedStanza as Message
                toMessage(
                    message,
                    created = result.forwarded.delayInformation.stamp,
                    stanzaId = result.id,
                )
            }

        // Custom MAM fin iq contains chat state addons that we need to process
        (mamQuery.page.mamFinIq as CustomMamFinIQ)
            .chatStateAddons
            ?.let {
                // The add-ons are emitted for the queried jid, not for a JID taken from the fin
                // IQ.
                onChatStateChanged(chatJID = jid, chatStateAddons = it)
            }

        // hasNext is the inverse of the query's completeness flag; for example, a limit of 20
        // against 50 archived messages gives hasNext true.
        Page(
            list = messages,
            hasNext = !mamQuery.isComplete,
        )
    }

    /**
     * Asks the server which participants have read a message and which have not, and returns both
     * lists unchanged.
     */
    override fun fetchMessageDetails(jid: JID, messageStanzaId: String): MessageDetailsDTO =
        wrapExceptionsAndLog {
            xmppSession.assertConnected("fetchMessageDetails")

            val iq = MessageDetailsIQ(
                jid = jid.toJid(),
                messageStanzaId = messageStanzaId,
            )

            connection
                .createStanzaCollectorAndSend(iq)
                .nextResultOrThrow<MessageDetailsIQResult>()
                .let {
                    MessageDetailsDTO(
                        readList = it.readList,
                        unreadList = it.unreadList,
                    )
                }
        }

    /**
     * Sends receipt marks for the specified messages and marks the last read message as displayed.
     */
    override fun markMessagesAsRead(
        jid: JID,
        isGroupChat: Boolean,
        messages: Map<String, JID>,
        lastMessageStanzaId: String?,
    ) {
        // The connection check runs before the empty check, so an empty map on a disconnected
        // session still fails.
        xmppSession.assertConnected("markMessagesAsRead")

        // With no receipts nothing is sent, even if lastMessageStanzaId is given.
        if (messages.isEmpty()) {
            return
        }

        wrapExceptionsAndLog {
            // A single stanza carries every mark. For example, two entries in a group chat give
            // two MessageReceiptMark extensions, each naming its original sender; in a one-to-one
            // chat the marks carry no from.
            newMessageBuilder(jid, isGroupChat)
                .apply {
                    for ((stanzaId, sender) in messages) {
                        val markForJid = if (isGroupChat) sender else null
                        addExtension(
                            MessageReceiptMark(
                                stanzaId = stanzaId,
                                from = markForJid?.toJid(),
                            ),
                        )
                    }
                    lastMessageStanzaId?.let {
                        addExtension(DisplayedExtension(it))
                    }
                }
                .send(channel = connection)
        }
    }

    /**
     * Sends a single displayed marker for one stanza id, with no receipt marks.
     */
    override fun markMessageAsDisplayed(
        jid: JID,
        isGroupChat: Boolean,
        displayedMessageStanzaId: String,
    ) {
        xmppSession.assertConnected("markMessageAsDisplayed")
        wrapExceptionsAndLog {
            newMessageBuilder(jid, isGroupChat)
                .addExtension(DisplayedExtension(displayedMessageStanzaId))
                .send(channel = connection)
        }
    }

    /**
     * Sends a fastening element that wraps a Retraction for the message's origin id, with a store
     * hint so the retraction is kept in the archive.
     */
    override fun deleteMessage(jid: JID, isGroupChat: Boolean, messageStanzaId: String) {
        xmppSession.assertConnected("deleteMessage")
        wrapExceptionsAndLog {
            newMessageBuilder(jid, isGroupChat)
                .addExtension(
                    FasteningElement.builder()
                        .setOriginId(messageStanzaId)
                        .addWrappedPayload(Retraction())
                        .build(),
                )
                .addExtension(StoreHint.INSTANCE)
                .send(channel = connection)

            // Without a current user JID the stanza is still sent but no local deletion event is
            // emitted.
            val currentUserJID = currentUserJID ?: return@wrapExceptionsAndLog

            // Emit the deletion locally right after sending the retraction
            eventSubject.onNext(
                ChatManager.Event.MessageDeleted(
                    chat = jid,
                    sender = currentUserJID,
                    stanzaId = messageStanzaId,
                ),
            )
        }
    }

    /**
     * Sets from to our own bare JID explicitly and picks the chat or groupchat type from the flag.
     */
    private fun newMessageBuilder(
        to: JID,
        isGroupChat: Boolean,
    ): MessageBuilder = connection.stanzaFactory.buildMessageStanza()
        .from(connection.user.asEntityBareJid())
        .to(to.toJid())
        .ofType(
            if (isGroupChat) {
                Message.Type.groupchat
            } else {
                Message.Type.chat
            },
        )

    /**
     * Queries the unread count for our own bare JID and wraps it in RedDot.
     */
    override fun fetchRedDot(): RedDot {
        return wrapExceptionsAndLog {
            xmppSession.assertConnected("fetchRedDot")

            val jid = connection.user.asEntityBareJid()
            val redDotIQ = RedDotIQ(jid)
            val count = connection.createStanzaCollectorAndSend(redDotIQ)
                .nextResultOrThrow<RedDotIQResult>()
                .unreadCount
            RedDot(
                unreadCount = count,
            )
        }
    }

    /**
     * Returns the stanza id and timestamp of the last read message in the given chat.
     */
    override fun fetchUnreadMarker(jid: JID): UnreadMarkerDTO {
        return wrapExceptionsAndLog {
            xmppSession.assertConnected("fetchUnreadMarker")
            val iq = UnreadMarkerIQ(toJid = jid.toJid())
            val result = connection.createStanzaCollectorAndSend(iq).nextResultOrThrow<UnreadMarkerIQResult>()
            UnreadMarkerDTO(
                jid = jid,
                stanzaId = result.lastReadMessageStanzaId,
                timestamp = result.lastReadMessageTimestamp,
            )
        }
    }

    /**
     * The IQ is sent before the wrapper starts; inside it, anything other than a result-typed
     * reply raises XMPPException with the reply's error.
     */
    private fun sendIQ(iq: IQ) {
        val collector = connection.createStanzaCollectorAndSend(iq)
        wrapExceptionsAndLog {
            val result = collector.nextResultOrThrow<EmptyResultIQ>()
            if (result?.type != IQ.Type.result) {
                throw XMPPException("Error result received for IQ: ${result?.error}")
            }
        }
    }

    /**
     * The inner catch logs every throwable and rethrows it. The outer catches then convert Smack
     * failures: NoResponseException must come before SmackException, its superclass, so that
     * timeouts also notify timeoutListener. Any other throwable propagates unchanged after being
     * logged.
     */
    private fun <T> wrapExceptionsAndLog(block: () -> T): T {
        try {
            try {
                return block()
            } catch (t: Throwable) {
                Logging.exception(this::class.java.name, t, true)
                throw t
            }
        } catch (t: NoResponseException) {
            timeoutListener.onRequestTimeout()
            throw XMPPException(t)
        } catch (t: SmackException) {
            throw XMPPException(t)
        } catch (t: org.jivesoftware.smack.XMPPException) {
            throw XMPPException(t)
        }
    }

    /**
     * Releases only what destroyer owns, currently the typing notifications handler.
     */
    override fun destroy() {
        destroyer.destroy()
    }

    /**
     * Names of the extra form fields added to MAM queries in fetchMessageList; the server must
     * recognise these exact strings.
     */
    companion object {

        private const val FORM_FIELD_MAM_READ_STATUS = "return-read-status"
        private const val FORM_FIELD_MAM_ALREADY_READ = "already-read"
        private const val FORM_FIELD_MAM_INCLUDE_CHAT_STATE_ADDONS = "chat-state-addons"
        private const val FORM_FIELD_MAM_TO_ID = "to_id"
        private const val FORM_FIELD_MAM_FROM_ID = "from_id"
    }
}

/*
 * Bridges the chat feature's XMPP layer (ChatActions) and its local Realm store (MessageDAO),
 * turning MessageDTOs from the server into ChatMessageRealmModels through the JID translator
 * before they are written. Most reads and writes pass straight to MessageDAO, while server calls
 * are wrapped in Single.defer or Completable.defer so the translator is resolved only on
 * subscription. Detached messages are served from local realms where a fresh copy exists and are
 * otherwise fetched one by one from the server and stored in the DETACHED_MESSAGES realm. Outgoing
 * messages are built locally from the current user and optional file uploads and stored through
 * the DAO.
 */
package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceipts
import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.daos.MessageDAO
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.MessageDraftRealmModel
import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.mappers.toAttachment
import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.toRealmModels
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageAddon
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.toOptional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import kotlin.time.Duration

/**
 * Holds no mutable state of its own; every result comes from ChatActions, MessageDAO, ConfigDAO or
 * FileDAO, and any server call first needs a connected ChatActions.
 */
class MessageRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val messageDAO: MessageDAO,
    private val configDAO: ConfigDAO,
    private val fileDAO: FileDAO,
) {

    /**
     * Read anew on every access, so each use throws XMPPException while ChatActions has no
     * translator; methods that read it inside defer turn that into an error of the returned
     * stream.
     */
    private val jidTranslator: JIDTranslator
        get() = chatActions.jidTranslator ?: throw XMPPException("ChatActions not connected, cannot access JID Translator")

    /**
     * The translator is read when this method is called rather than on subscription, so a
     * disconnected ChatActions throws here instead of failing the Completable.
     */
    fun storeMessages(messages: Collection<MessageDTO>): Completable =
        messageDAO.storeMessages(
            messages.toRealmModels(jidTranslator)
        )

    fun markMessageAsDeleted(chatId: ChatId, senderUserId: String, messageStanzaId: String) =
        messageDAO.markMessageAsDeleted(chatId, senderUserId, messageStanzaId)

    /**
     * Reuses the batch path for one message and drops the returned list, leaving only completion
     * or error.
     */
    fun updateMessageIfExists(message: MessageDTO) =
        updateMessagesIfExist(listOf(message))
            .ignoreElement()

    /**
     * Conversion runs at subscription, and the converted models are emitted after the DAO call
     * completes, whether or not the DAO found matching rows to update.
     */
    fun updateMessagesIfExist(messages: Collection<MessageDTO>): Single<List<ChatMessage>> = Single.defer {
        val chatMessages = messages.toRealmModels(jidTranslator)
        messageDAO.updateMessagesIfExist(
            chatMessages
        ).andThen(Single.just(chatMessages))
    }

    fun getObservableOutgoingMessages(
        chatId: ChatId? = null,
        status: OutgoingChatMessageStatus? = null
    ): Observable<List<OutgoingChatMessageRealmModel>> =
        messageDAO.getObservableOutgoingMessages(chatId, status)

    fun getObservableMessages(
        chatId: ChatId,
        realmType: ChatsRealmType = ChatsRealmType.MAIN,
    ): Observable<List<ChatMessageRealmModel>> =
        messageDAO.getObservableMessages(chatId, realmType)

    /**
     * Fetch and store detached messages that do not exist or are outdated in local cache.
     *
     * @param chatId of chat containing messages
     * @param stanzaIds of detached messages
     * @param maxAge of cached messages
     */
    fun fetchAndStoreDetachedMessagesIfNeeded(
        chatId: ChatId,
        stanzaIds: Set<String>,
        maxAge: Duration
    ): Completable {
        // Example: for stanzaIds {a, b, c} with a fresh cached a and an outdated b, the set
        // difference is {b, c} and only those two go to the next step.
        return messageDAO.getMessagesByStanzaIds(chatId, stanzaIds, ChatsRealmType.DETACHED_MESSAGES)
            .flatMapCompletable { detachedMessages ->
                // Cached messages that are still fresh
                val notOutdated = detachedMessages.filterNot { it.isOutdated(maxAge) }
                // A cached message with a null stanzaId cannot match a requested id, so its id
                // stays in the set to fetch.
                val stanzaIdsOfCached = notOutdated.mapNotNull { it.stanzaId }

                // Check for missing messages
                val outdatedOrMissingMessages = stanzaIds - stanzaIdsOfCached

                // Download
                if (outdatedOrMissingMessages.isEmpty()) {
                    // No need to fetch any missing messages
                    Completable.complete()
                } else {
                    // Reaches the private three-argument overload, which checks the MAIN and
                    // TEMPORARY_MESSAGES realms before falling back to the server.
                    fetchAndStoreDetachedMessages(chatId, outdatedOrMissingMessages, maxAge)
                }
            }
    }

    private fun fetchAndStoreDetachedMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>,
        maxAge: Duration,
    ): Completable {
        // Copies any local matches into the detached realm, then fetches from the server only
        // those ids that still lack a fresh local copy.
        return getCachedMessages(chatId, stanzaIds)
            .flatMapCompletable { cachedMessages ->
                val cachedStanzaIds = cachedMessages
                    .filterNot { it.isOutdated(maxAge) }
                    .mapNotNull { it.stanzaId }
                // Example: for {b, c} with a fresh MAIN copy of b, missingStanzaIds is {c}; if
                // that copy of b were outdated, b would be stored and also fetched again.
                val missingStanzaIds = stanzaIds - cachedStanzaIds

                // Reassigned below so the server fetch is chained after the local copy has been
                // written; every cached message is copied, outdated or not.
                var storeChanges = if (cachedMessages.isNotEmpty()) {
                    messageDAO.storeMessages(cachedMessages, ChatsRealmType.DETACHED_MESSAGES) // safe, storing already cached messages
                } else {
                    Completable.complete()
                }

                if (missingStanzaIds.isNotEmpty()) {
                    // Calls the two-argument overload, which always goes to the server and does
                    // not look at the cache again.
                    storeChanges = storeChanges.andThen(fetchAndStoreDetachedMessages(chatId, missingStanzaIds))
                }

                storeChanges
            }
    }

    private fun getCachedMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>,
    ): Single<List<ChatMessageRealmModel>> {
        val mainMessages = messageDAO.getMessagesByStanzaIds(chatId, stanzaIds, ChatsRealmType.MAIN)
        val temporaryMessages = messageDAO.getMessagesByStanzaIds(chatId, stanzaIds, ChatsRealmType.TEMPORARY_MESSAGES)
        // Both queries must succeed for a result; the lists are simply joined, so a stanza id
        // present in both realms yields two entries.
        return mainMessages.zipWith(temporaryMessages) { main, temporary -> main + temporary }
    }

    /**
     * Writes the fetched models to DETACHED_MESSAGES first, then passes the same models to
     * updateMessagesIfExist so existing copies that the DAO finds are refreshed.
     */
    internal fun fetchAndStoreDetachedMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>,
    ): Completable = fetchMessages(chatId, stanzaIds).map { fetchedMessages ->
        fetchedMessages.toRealmModels(jidTranslator)
    }.flatMapCompletable { messageModels ->
        messageDAO.storeMessages(messageModels, ChatsRealmType.DETACHED_MESSAGES)
            .andThen(messageDAO.updateMessagesIfExist(messageModels))
    }

    private fun fetchMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>
    ): Single<List<MessageDTO>> {
        // Seed for a sequential chain: each fetch starts only after the previous one has emitted,
        // the list keeps the input order, and one failed fetch fails the whole Single. An empty
        // input emits an empty list without any server call.
        var supplier: Single<List<MessageDTO>> = Single.just(emptyList())
        stanzaIds.forEach { stanzaId ->
            supplier = supplier.flatMap { messages ->
                fetchMessage(chatId, stanzaId).map { message ->
                    messages + message
                }
            }
        }
        return supplier
    }

    fun getMessages(
        chatId: ChatId,
        limit: Int? = null,
        realmType: ChatsRealmType = ChatsRealmType.MAIN,
    ): Single<List<ChatMessageRealmModel>> =
        messageDAO.getMessages(chatId, limit, realmType)

    fun getOutgoingMessages(
        chatId: ChatId? = null,
        status: OutgoingChatMessageStatus? = null
    ): Single<List<OutgoingChatMessageRealmModel>> =
        messageDAO.getOutgoingMessages(chatId, status)

    fun updateOutgoingMessageStatus(
        chatId: ChatId? = null,
        messageIds: Set<MessageId>? = null,
        newStatus: OutgoingChatMessageStatus? = null,
        created: Date? = null,
    ): Completable = messageDAO.updateOutgoingMessages(chatId, messageIds, newStatus, created)

    fun deleteOutgoingMessages(
        chatId: ChatId? = null,
        messageIds: Set<MessageId>? = null,
        status: OutgoingChatMessageStatus? = null,
        before: Date? = null,
    ): Completable = messageDAO.deleteOutgoingMessages(chatId, messageIds, status, before)

    fun fetchMessagesBefore(
        chatId: ChatId,
        limit: Int,
        beforeMessageStanzaId: String? = null
    ): Single<Page<MessageDTO>> {
        // Deferred so the translator is read on subscription; the group flag comes from the ChatId
        // subtype, and GroupChatId is the only subtype treated as a group.
        return Single.defer {
            chatActions.fetchMessagesBefore(
                chatId.toJid(jidTranslator),
                chatId is ChatId.GroupChatId,
                limit,
                beforeMessageStanzaId
            )
        }
    }

    fun fetchMessagesFrom(
        chatId: ChatId,
        limit: Int,
        fromMessageStanzaId: String? = null
    ): Single<Page<MessageDTO>> {
        return Single.defer {
            chatActions.fetchMessagesFrom(
                chatId.toJid(jidTranslator),
                chatId is ChatId.GroupChatId,
                limit,
                fromMessageStanzaId
            )
        }
    }

    /**
     * No chat filter is passed, so a match from any chat can be returned; when nothing matches,
     * first() throws inside map and the Single emits NoSuchElementException.
     */
    fun getMessageByStanzaId(messageStanzaId: String): Single<ChatMessageRealmModel> =
        messageDAO.getMessagesByStanzaIds(stanzaIds = listOf(messageStanzaId)) // Find always first one
            .map { it.first() }

    fun getMessageById(messageId: MessageId): Single<ChatMessageRealmModel> =
        messageDAO.getMessageById(messageId)

    fun fetchMessages(chatId: ChatId, limit: Int): Single<List<MessageDTO>> {
        return Single.defer {
            chatActions.fetchMessages(
                chatId.toJid(jidTranslator),
                chatId is ChatId.GroupChatId,
                limit
            )
        }
    }

    /**
     * Used once per stanza id by the sequential fetchMessages chain above.
     */
    fun fetchMessage(chatId: ChatId, messageStanzaId: String): Single<MessageDTO> {
        return Single.defer {
            chatActions.fetchMessage(
                chatId.toJid(jidTranslator),
                chatId is ChatId.GroupChatId,
                messageStanzaId
            )
        }
    }

    fun fetchMessageRange(
        chatId: ChatId,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String,
    ): Single<List<MessageDTO>> {
        return Single.defer {
            chatActions.fetchMessageRange(
                chat = chatId.toJid(jidTranslator),
                isGroupChat = chatId is ChatId.GroupChatId,
                firstMessageStanzaId = firstMessageStanzaId,
                lastMessageStanzaId = lastMessageStanzaId,
            )
        }
    }

    fun fetchMessageDetails(
        chatId: ChatId,
        messageStanzaId: String,
    ): Single<MessageReceipts> {
        return Single.defer {
            // Captured once so the same translator builds the chat JID and maps the receipt
            // details, even if the connection changes between the two steps.
            val jidTranslator = jidTranslator
            chatActions.fetchMessageDetails(chatId.toJid(jidTranslator), messageStanzaId)
                .map { details -> details.toDomainModel(jidTranslator) }
        }
    }

    fun mergeOrReplaceMessages(
        chatId: ChatId,
        messages: List<MessageDTO>,
        realmType: ChatsRealmType = ChatsRealmType.MAIN,
    ): Single<List<ChatMessageRealmModel>> {
        return Single.defer {
            val chatMessages = messages.toRealmModels(jidTranslator)
            // Emits the converted models after the merge-or-replace write completes, so callers
            // get exactly what was written.
            mergeOrReplace(chatId, chatMessages, realmType).toSingleDefault(chatMessages)
        }
    }

    fun replaceMessages(
        chatId: ChatId,
        messages: List<MessageDTO>,
        realmType: ChatsRealmType = ChatsRealmType.MAIN,
    ): Single<List<ChatMessageRealmModel>> {
        return Single.defer {
            val chatMessages = messages.toRealmModels(jidTranslator)
            // Always takes the replace path, skipping the overlap check that mergeOrReplace does.
            messageDAO.insertAndReplaceOldMessages(chatId, chatMessages, realmType).toSingleDefault(chatMessages)
        }
    }

    /**
     * Despite its name, it has no overlap check and no realm argument: it calls
     * insertAndReplaceOldMessages with the DAO's default realm.
     */
    fun mergeOrReplaceMessageRealmModels(chatId: ChatId, messages: Collection<ChatMessageRealmModel>): Completable {
        return messageDAO.insertAndReplaceOldMessages(chatId, messages)
    }

    private fun mergeOrReplace(
        chatId: ChatId,
        messages: List<ChatMessageRealmModel>,
        realmType: ChatsRealmType = ChatsRealmType.MAIN,
    ): Completable {
        // Only the first and last messages are checked for overlap; a single message yields its id
        // twice, nulls are dropped, and an empty list gives no ids.
        val stanzaIds = listOf(
            messages.firstOrNull(),
            messages.lastOrNull()
        ).mapNotNull {
            it?.stanzaId
        }
        // Example: if a new page's first or last stanza id already exists in the realm, the page
        // touches stored history and is inserted alongside it; if neither exists, it replaces the
        // old messages.
        return messageDAO.getMessagesByStanzaIds(stanzaIds = stanzaIds, realmType = realmType)
            .map { overlappedMessages ->
                overlappedMessages.isNotEmpty()
            }.flatMapCompletable { hasOverlapWithExistingMessages ->
                if (hasOverlapWithExistingMessages) {
                    // Merge path, keeping the existing messages around the overlap.
                    messageDAO.insertMessages(chatId, messages, realmType)
                } else {
                    messageDAO.insertAndReplaceOldMessages(chatId, messages, realmType)
                }
            }
    }

    /**
     * A null stanzaIds or maxAge is passed on unchanged; what counts as needing an update is
     * decided by MessageDAO.
     */
    fun shouldUpdateMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>? = null,
        maxAge: Duration? = null,
        includeEmpty: Boolean = true,
    ): Single<Boolean> = messageDAO.shouldUpdateMessages(chatId, stanzaIds, maxAge, includeEmpty)

    fun getOldestMessages(
        chatId: ChatId,
        limit: Int
    ): Single<List<ChatMessageRealmModel>> = messageDAO.getOldestMessages(chatId, limit)

    fun getNewestMessage(chatId: ChatId) = messageDAO.getNewestMessage(chatId)

    fun getNewestMessageBefore(chatId: ChatId, before: Date) = messageDAO.getNewestMessageBefore(chatId, before)

    fun getNewestVisibleMessage(chatId: ChatId): Single<ChatMessageRealmModel> = messageDAO.getNewestVisibleMessage(chatId)

    /**
     * Clears only the chat's cached messages through the DAO; nothing is sent to the server.
     */
    fun removeMessagesFromCache(chatId: ChatId): Completable = messageDAO.deleteMessages(chatId)

    fun createOutgoingMessage(
        chatId: ChatId,
        body: String? = null,
        fileUploadId: String? = null,
        thumbnailFileUploadId: String? = null,
        chatStateAddons: List<ChatStateAddon>? = null,
        messageAddons: List<MessageAddon>? = null,
        reply: Reply? = null,
        mentions: Mentions? = null,
        created: Date = Date(),
    ): Completable {
        // Needs the current user for the sender id, then resolves both uploads in parallel; an
        // error in either lookup fails the Completable and nothing is stored.
        return configDAO.getCurrentUser()
            .flatMapCompletable { user ->
                Single.zip(
                    getFileUpload(fileUploadId),
                    getFileUpload(thumbnailFileUploadId)
                ) { fileUploadOptional, thumbnailUploadOptional ->
                    fileUploadOptional to thumbnailUploadOptional
                }.flatMapCompletable { (fileUploadOptional, thumbnailUploadOptional) ->
                    messageDAO.storeOutgoingMessage(
                        OutgoingChatMessageRealmModel(
                            chatId = chatId,
                            senderUserId = user.id,
                            body = body,
                            attachment = fileUploadOptional.value?.toAttachment(thumbnailUploadOptional.value),
                            created = created,
                            reply = reply,
                            messageStanzaId = UUIDUtils.createUUID(),
                            fileUploadId = fileUploadId,
                            thumbnailsFileUploadId = thumbnailFileUploadId,
                            outgoingChatStateAddons = chatStateAddons,
                            outgoingMessageAddons = messageAddons,
                            mentions = mentions
                        )
                    )
                }
            }
    }

    /**
     * A null id yields an empty Optional without a database query; otherwise the upload is mapped
     * to its domain model and wrapped by toOptional.
     */
    private fun getFileUpload(fileUploadId: String?): Single<Optional<FileUpload>> {
        return if (fileUploadId == null) {
            Single.just(Optional.empty())
        } else {
            fileDAO.getFileUpload(fileUploadId)
                .map(FileUploadRealmModel::toDomainModel)
                .toOptional()
        }
    }

    fun markMessagesAsRead(
        chatId: ChatId,
        stanzaIds: Collection<String>,
        lastMessageStanzaId: String? = null,
    ) = Completable.defer {
        // Captured inside defer so the getter's XMPPException becomes an error of the Completable
        // and one translator is used for the whole call.
        val jidTranslator = jidTranslator
        // Searches all chats by stanza id; messages lacking a stanzaId or senderUserId are left
        // out of the server request, and for a repeated stanza id associate keeps the last entry.
        messageDAO.getMessagesByStanzaIds(stanzaIds = stanzaIds)
            .flatMapCompletable { messages ->
                chatActions.markMessagesAsRead(
                    chat = chatId.toJid(jidTranslator),
                    isGroupChat = chatId is ChatId.GroupChatId,
                    messages = messages.filter { it.stanzaId != null && it.senderUserId != null }
                        .associate { it.stanzaId!! to jidTranslator.getJIDForUserId(it.senderUserId!!) },
                    lastMessageStanzaId = lastMessageStanzaId
                )
            }
            .andThen(messageDAO.updateMessagesMarkedAsReadStatus(stanzaIds = stanzaIds))
    }

    fun markMessageAsDisplayed(
        chatId: ChatId,
        displayedMessageStanzaId: String
    ) = Completable.defer {
        // Deferred so a disconnected ChatActions surfaces as an error on subscription; unlike
        // markMessagesAsRead, the local store is not touched.
        chatActions.markMessageAsDisplayed(
            chat = chatId.toJid(jidTranslator),
            isGroupChat = chatId is ChatId.GroupChatId,
            displayedMessageStanzaId = displayedMessageStanzaId
        )
    }

    fun updateMessageReceiptState(
        stanzaId: String,
        messageReceiptState: MessageReceiptStateDTO
    ) = messageDAO.updateMessageReceiptState(stanzaId, messageReceiptState)

    /**
     * Changes only the local read flag and sends nothing to the server.
     */
    fun updateMessageMarkAsRead(stanzaId: String) =
        messageDAO.updateMessagesMarkedAsReadStatus(listOf(stanzaId))

    fun getMessageDraft(chatId: ChatId): Single<MessageDraftRealmModel> = messageDAO.getMessageDraft(chatId)

    /**
     * The reply is nullable, so a draft can be stored without one.
     */
    fun storeMessageDraft(chatId: ChatId, messageBody: String, reply: Reply?) =
        messageDAO.storeMessageDraft(chatId, messageBody, reply)

    fun deleteMessageDraft(chatId: ChatId) = messageDAO.deleteMessageDraft(chatId)

    /**
     * Asks the server to delete the message; the local copy is left as it is, with
     * markMessageAsDeleted as the separate local step.
     */
    fun deleteMessage(chatId: ChatId, messageStanzaId: String) = Completable.defer {
        chatActions.deleteMessage(
            chatId.toJid(jidTranslator),
            chatId is ChatId.GroupChatId,
            messageStanzaId
        )
    }

    /**
     * Not reactive: the translator is read and sendMessage runs at once on the calling thread, and
     * a disconnected ChatActions throws XMPPException to the caller.
     */
    fun sendMessageToUser(userId: String, message: OutgoingMessage) {
        chatActions.sendMessage(
            destination = jidTranslator.getJIDForUserId(userId),
            isGroupChat = false,
            message = message
        )
    }

    /**
     * Same immediate behaviour as sendMessageToUser, but the destination is the group chat's JID
     * and the group flag is set.
     */
    fun sendMessageToGroupChat(groupChatId: String, message: OutgoingMessage) {
        chatActions.sendMessage(
            destination = jidTranslator.getJIDForGroupChat(groupChatId),
            isGroupChat = true,
            message = message
        )
    }
}

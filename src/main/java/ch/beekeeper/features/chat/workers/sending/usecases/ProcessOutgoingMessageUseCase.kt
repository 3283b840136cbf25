/*
 * Tries to deliver one stored outgoing chat message and reports whether it was sent, should be
 * retried later, or has failed. handleMessage first rejects messages older than thirty minutes. It
 * then looks up the attachment and thumbnail uploads and defers the message while either upload is
 * still running. Otherwise processOutgoingMessage turns the stored reply, mentions and uploads
 * into an OutgoingMessage and sends it through the message repository to a user or a group chat.
 * XMPP errors during this step become RETRY_LATER, while other exceptions propagate to the caller.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.Mentions
import ch.beekeeper.features.chat.data.models.Reply
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MentionsDTO
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.ReplyDTO
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.Clock
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ProcessOutgoingMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val messageRepository: MessageRepository,
    private val fileRepository: FileRepository,
    private val fileUploadToAttachmentUseCase: FileUploadToAttachmentUseCase,
    private val clock: Clock,
) : ParamsUseCase<OutgoingChatMessageRealmModel, ProcessOutgoingMessageUseCase.Status>() {

    enum class Status {
        SENT,
        RETRY_LATER,
        FAILED,
    }

    override fun buildUseCase(params: OutgoingChatMessageRealmModel): Status =
        handleMessage(params)

    private fun handleMessage(outgoingMessage: OutgoingChatMessageRealmModel): Status {
        // The age check runs first, so an expired message fails even while its uploads are still
        // running.
        if (outgoingMessage.isTooOld()) {
            return Status.FAILED
        }

        val attachmentFileUploadId = outgoingMessage.fileUploadId
        // If no upload record is found, the value resolves to null, and the message is handled as
        // if it had no such upload.
        val attachmentFileUpload = attachmentFileUploadId?.let { getFileUpload(it) }

        val thumbnailsFileUploadId = outgoingMessage.thumbnailsFileUploadId
        val thumbnailsFileUpload = thumbnailsFileUploadId?.let { getFileUpload(it) }

        // An ongoing attachment or thumbnail upload defers the whole message, while a null upload
        // never blocks it.
        val fileUploadIsOngoing = (attachmentFileUpload?.isOngoing() == true)
                || (thumbnailsFileUpload?.isOngoing() == true)
        if (fileUploadIsOngoing) {
            return Status.RETRY_LATER
        }

        // Only XMPPException maps to RETRY_LATER; any other exception from conversion or sending
        // escapes this method.
        return try {
            processOutgoingMessage(
                outgoingMessage = outgoingMessage,
                fileUpload = attachmentFileUpload,
                thumbnailsFileUpload = thumbnailsFileUpload,
            )
            Status.SENT
        } catch (e: XMPPException) {
            Status.RETRY_LATER
        }
    }

    private fun OutgoingChatMessageRealmModel.isTooOld(): Boolean {
        // The comparison is in milliseconds. A message created 31 minutes ago gives 1,860,000 >
        // 1,800,000 and is too old, while exactly 30 minutes old still passes.
        return (clock.time() - created.time) > MAX_SEND_DELAY.inWholeMilliseconds
    }

    private fun getFileUpload(fileUploadId: String): FileUpload? =
        try {
            // This blocks the calling thread until the lookup completes, and a
            // NoSuchElementException is turned into null.
            fileRepository.getFileUpload(fileUploadId).blockingGet()
        } catch (e: NoSuchElementException) {
            null
        }

    private fun processOutgoingMessage(
        outgoingMessage: OutgoingChatMessageRealmModel,
        fileUpload: FileUpload?,
        thumbnailsFileUpload: FileUpload?,
    ) {
        val chatId = outgoingMessage.chatId
        val queryId = outgoingMessage.queryId
        val body = outgoingMessage.body
        val reply = outgoingMessage.reply?.let { reply -> convertReply(reply) }

        // Both uploads are passed through even when null, and FileUploadToAttachmentUseCase
        // decides what attachment, if any, results.
        val attachment = fileUploadToAttachmentUseCase(
            FileUploadToAttachmentUseCase.Params(
                fileUpload = fileUpload,
                thumbnailFileUpload = thumbnailsFileUpload,
            )
        )
        val outgoingChatStateAddons = outgoingMessage.outgoingChatStateAddons
        val outgoingMessageAddons = outgoingMessage.outgoingMessageAddons
        val mentions = outgoingMessage.mentions?.let { mentions -> convertMentions(mentions) }

        val outgoingMessageDTO = OutgoingMessage(
            queryId = queryId,
            body = body,
            reply = reply,
            attachment = attachment,
            chatStateAddons = outgoingChatStateAddons,
            messageAddons = outgoingMessageAddons,
            mentions = mentions,
        )

        // The chat id type decides the recipient: direct chats are addressed by user id, group
        // chats by group chat id.
        when (chatId) {
            is ChatId.UserChatId -> {
                messageRepository.sendMessageToUser(
                    userId = chatId.userId,
                    message = outgoingMessageDTO,
                )
            }
            is ChatId.GroupChatId -> {
                messageRepository.sendMessageToGroupChat(
                    groupChatId = chatId.groupChatId,
                    message = outgoingMessageDTO,
                )
            }
        }
    }

    private fun convertReply(reply: Reply): ReplyDTO {
        return ReplyDTO(
            stanzaId = reply.stanzaId,
            sender = chatRepository.jidTranslator.getJIDForUserId(reply.senderUserId),
        )
    }

    private fun convertMentions(
        mentions: Mentions,
    ): MentionsDTO {
        return MentionsDTO(
            users = mentions.userIds.map { userId ->
                MentionsDTO.User(
                    id = userId,
                    jidTranslator = chatRepository.jidTranslator,
                )
            }.toSet()
        )
    }

    companion object {
        private val MAX_SEND_DELAY = 30.toDuration(DurationUnit.MINUTES)
    }
}

/*
 * Gathers chat and file details for tracking as RxJava Singles, holding no state beyond the
 * injected repositories. getChatMeta first resolves the group chat through getGroupChat, then
 * combines it with the chat's inbox item into a ChatMeta. The three file lookups share one
 * pattern: a null upload id yields an empty Optional at once, without touching the repository.
 * Otherwise one upload is fetched and a single value is mapped out of it.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.models.ChatType
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.nullableToOptional
import ch.beekeeper.sdk.core.utils.extensions.toOptional

import io.reactivex.Single

import javax.inject.Inject

/**
 * Loads chat and file details used when tracking events.
 */
@ChatScope
class TrackingHelper @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val groupChatRepository: GroupChatRepository,
    private val fileRepository: FileRepository,
) {

    data class ChatMeta(
        val isMuted: Boolean,
        val isAdmin: Boolean,
        val isArchived: Boolean,
        val isUnread: Boolean,
        val chatType: ChatType,
    )

    /**
     * Example: for a user chat, getGroupChat emits empty, so isAdmin is false and chatType falls
     * back to ONE_ON_ONE. Muted is true whenever mutedUntil is non-null, and unread whenever the
     * count is above zero.
     */
    fun getChatMeta(chatId: ChatId): Single<ChatMeta> =
        getGroupChat(chatId).flatMap { groupChat ->
            val groupChatModel = groupChat.value

            /**
             * Admin status is taken from canUpdateTitle, the same rule isAdmin applies.
             */
            val isAdmin = groupChatModel?.canUpdateTitle ?: false
            val chatType = groupChatModel?.type

            /**
             * The inbox lookup runs only after the group chat lookup has emitted, so both
             * repositories are queried in sequence.
             */
            inboxRepository.getInboxItem(chatId).map {
                ChatMeta(
                    it.mutedUntil != null,
                    isAdmin,
                    isArchived = it.isArchived,
                    isUnread = it.unreadMessageCount > 0,
                    chatType = chatType ?: ChatType.ONE_ON_ONE
                )

            }
        }

    /**
     * User chats have no group record, so they short-circuit to an empty Optional without a
     * repository call.
     */
    fun getGroupChat(chatId: ChatId): Single<Optional<GroupChatRealmModel>> =
        when (chatId) {
            is ChatId.GroupChatId -> groupChatRepository.getGroupChat(chatId.groupChatId).toOptional()
            is ChatId.UserChatId -> Single.just(Optional.empty())
        }

    /**
     * Unlike getChatMeta, this reads only the group chat and never the inbox item.
     */
    fun isAdmin(chatId: ChatId): Single<Boolean> {
        return when (chatId) {
            is ChatId.GroupChatId -> groupChatRepository
                .getGroupChat(chatId.groupChatId)
                .map { groupChatRealmModel -> groupChatRealmModel.canUpdateTitle }
            is ChatId.UserChatId -> Single.just(false)
        }
    }

    fun getFileUsageType(
        fileUploadId: String?,
    ): Single<Optional<FileUsageType>> =
        if (fileUploadId == null) {
            Single.just(Optional.empty())
        } else {
            fileRepository
                .getFileUpload(fileUploadId)
                .map { it.usageType }
                .toOptional()
        }

    /**
     * Both ids default to null because the mapped upload's media and fileAttachment are each
     * nullable.
     */
    data class MediaAndAttachmentIds(val mediaId: Int? = null, val attachmentId: Int? = null)

    fun getMediaAndAttachmentIds(
        fileUploadId: String?,
    ): Single<Optional<MediaAndAttachmentIds>> =
        if (fileUploadId == null) {
            Single.just(Optional.empty())
        } else {
            fileRepository
                .getFileUpload(fileUploadId)
                .map { MediaAndAttachmentIds(it.media?.id, it.fileAttachment?.id) }
                .nullableToOptional()
        }

    fun getOriginalFileMetadata(
        fileUploadId: String?,
    ): Single<Optional<FileUpload.OriginalFileMetadata>> =
        if (fileUploadId == null) {
            Single.just(Optional.empty())
        } else {
            fileRepository
                .getFileUpload(fileUploadId)
                .map { it.originalFileMetadata!! }
                .nullableToOptional()
        }
}

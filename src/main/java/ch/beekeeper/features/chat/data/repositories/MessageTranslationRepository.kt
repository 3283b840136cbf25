package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.MessageTranslationDAO
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.data.dtos.MessageTranslationDTO
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.services.MessageTranslationServiceProvider
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class MessageTranslationRepository @Inject internal constructor(
    private val messageTranslationDAO: MessageTranslationDAO,
    private val messageTranslationServiceProvider: MessageTranslationServiceProvider,
) {
    fun getObservableMessageTranslations(chatId: ChatId): Observable<List<ChatMessageTranslationRealmModel>> =
        messageTranslationDAO.getObservableMessageTranslations(chatId)

    fun hasMessageTranslation(messageId: MessageId): Single<Boolean> = messageTranslationDAO.hasMessageTranslation(messageId)

    fun fetchMessageTranslation(messageId: MessageId): Single<MessageTranslationDTO> =
        messageTranslationServiceProvider.fetchMessageTranslation(messageId.chatId, messageId.stanzaId.orEmpty())

    /**
     * An empty [translatedBody] marks the translation as in progress.
     */
    fun storeMessageTranslation(messageId: MessageId, translatedBody: String): Completable =
        messageTranslationDAO.storeMessageTranslation(
            ChatMessageTranslationRealmModel(messageId.stanzaId.orEmpty(), messageId.chatId, translatedBody)
        )

    fun removeMessageTranslation(messageId: MessageId): Completable = messageTranslationDAO.removeMessageTranslation(messageId)

    fun consentToInlineTranslations(): Completable = messageTranslationServiceProvider.consentToInlineTranslations()
}

/*
 * Stores message translations and lets callers watch them per chat. MessageTranslationQueries
 * selects translations either by chat alone or by the chat and stanza id taken from a MessageId.
 * The implementation runs those queries through BaseChatDAO as one-shot lists, live lists or
 * commit blocks.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageTranslationRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.queries.MessageTranslationQueries
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface MessageTranslationDAO {
    fun getObservableMessageTranslations(chatId: ChatId): Observable<List<ChatMessageTranslationRealmModel>>
    fun hasMessageTranslation(messageId: MessageId): Single<Boolean>
    fun storeMessageTranslation(translation: ChatMessageTranslationRealmModel): Completable
    fun removeMessageTranslation(messageId: MessageId): Completable
}

internal class MessageTranslationDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), MessageTranslationDAO {

    override fun getObservableMessageTranslations(chatId: ChatId): Observable<List<ChatMessageTranslationRealmModel>> =
        queryListWithLiveUpdating { MessageTranslationQueries.getMessageTranslations(it, chatId = chatId) }

    /**
     * Loads the matching translations and reports whether any exist; for example, one stored
     * translation gives true and none gives false.
     */
    override fun hasMessageTranslation(messageId: MessageId): Single<Boolean> =
        queryList { MessageTranslationQueries.getMessageTranslations(it, messageId.chatId, messageId.stanzaId) }
            .map { it.isNotEmpty() }

    override fun storeMessageTranslation(translation: ChatMessageTranslationRealmModel): Completable =
        commit(CreateOrUpdateTransaction(translation))

    /**
     * Deletes every translation of the message; for a message with none, storage is left
     * unchanged.
     */
    override fun removeMessageTranslation(messageId: MessageId): Completable = commit { realm ->
        MessageTranslationQueries.getMessageTranslations(realm, messageId.chatId, messageId.stanzaId).findAll()
            .deleteAllFromRealm()
    }
}

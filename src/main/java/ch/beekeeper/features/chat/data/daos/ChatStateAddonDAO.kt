/*
 * Stores and observes the state addons of each chat. The implementation relies on BaseChatDAO for
 * live queries and commits. Every emission of a read carries a record, falling back to an empty
 * ChatStateAddonsRealmModel for the chat. A write stores a new model holding the given list
 * through a create-or-update transaction.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.ChatStateAddonsRealmModel
import ch.beekeeper.features.chat.data.queries.ChatStateAddonQueries
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatStateAddon
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable

interface ChatStateAddonDAO {
    fun getObservableChatStateAddons(chatId: ChatId): Observable<ChatStateAddonsRealmModel>
    /**
     * chatStateAddons is the whole list for the chat, since the implementation stores a new model
     * built from just this list.
     */
    fun storeChatStateAddons(chatId: ChatId, chatStateAddons: List<ChatStateAddon>): Completable
}

internal class ChatStateAddonDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), ChatStateAddonDAO {

    /**
     * A chat without stored addons emits an empty addon list.
     */
    override fun getObservableChatStateAddons(chatId: ChatId): Observable<ChatStateAddonsRealmModel> =
        queryOptionalItemWithLiveUpdating { ChatStateAddonQueries.getChatStateAddons(it, chatId) }
            .map { it.value ?: ChatStateAddonsRealmModel(chatId) }

    override fun storeChatStateAddons(chatId: ChatId, chatStateAddons: List<ChatStateAddon>): Completable =
        commit(CreateOrUpdateTransaction(ChatStateAddonsRealmModel(chatId, chatStateAddons)))
}

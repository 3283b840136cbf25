package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery

interface UnreadMarkerDAO {
    fun getUnreadMarker(chatId: ChatId): Single<Optional<UnreadMarkerRealmModel>>
    fun getObservableUnreadMarkers(): Observable<List<UnreadMarkerRealmModel>>
    fun storeUnreadMarkers(unreadMarkers: List<UnreadMarkerRealmModel>): Completable
    fun removeUnreadMarker(chatId: ChatId): Completable
}

internal class UnreadMarkerDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseChatDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), UnreadMarkerDAO {

    override fun getUnreadMarker(chatId: ChatId): Single<Optional<UnreadMarkerRealmModel>> =
        queryItemAsOptional { query(it, chatId) }

    override fun getObservableUnreadMarkers(): Observable<List<UnreadMarkerRealmModel>> =
        queryListWithLiveUpdating { it.where(UnreadMarkerRealmModel::class.java) }

    override fun storeUnreadMarkers(unreadMarkers: List<UnreadMarkerRealmModel>): Completable =
        commit(CreateOrUpdateTransaction(unreadMarkers))

    override fun removeUnreadMarker(chatId: ChatId): Completable = commit { realm ->
        query(realm, chatId).findAll().deleteAllFromRealm()
    }

    private fun query(realm: Realm, chatId: ChatId): RealmQuery<UnreadMarkerRealmModel> =
        realm.where(UnreadMarkerRealmModel::class.java)
            .equalTo(UnreadMarkerRealmModel.FIELD_SERIALIZED_CHAT_ID, chatId.toString())
}

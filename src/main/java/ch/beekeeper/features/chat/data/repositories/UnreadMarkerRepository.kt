package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.UnreadMarkerDAO
import ch.beekeeper.features.chat.data.dbmodels.UnreadMarkerRealmModel
import ch.beekeeper.features.chat.data.mappers.toDbModel
import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.features.chat.data.models.UnreadMarker
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class UnreadMarkerRepository @Inject internal constructor(
    private val chatActions: ChatActions,
    private val unreadMarkerDAO: UnreadMarkerDAO,
) {
    fun fetchUnreadMarker(chatId: ChatId): Single<UnreadMarker> = Single.defer {
        val jidTranslator = chatActions.jidTranslator ?: throw XMPPException("ChatActions not connected")
        chatActions.fetchUnreadMarker(chatId.toJid(jidTranslator))
            .map { UnreadMarker(chatId, it.stanzaId, it.timestamp) }
    }

    /**
     * The stored marker with the XMPP session it was received in.
     */
    internal fun getUnreadMarker(chatId: ChatId): Single<Optional<UnreadMarkerRealmModel>> =
        unreadMarkerDAO.getUnreadMarker(chatId)

    fun getObservableUnreadMarkers(): Observable<Map<ChatId, UnreadMarker>> =
        unreadMarkerDAO.getObservableUnreadMarkers().map { markers ->
            markers.associate { it.chatId to it.toDomainModel() }
        }

    fun storeUnreadMarkers(unreadMarkers: List<UnreadMarker>, sessionId: String): Completable =
        unreadMarkerDAO.storeUnreadMarkers(unreadMarkers.map { it.toDbModel(sessionId) })

    fun removeUnreadMarker(chatId: ChatId): Completable = unreadMarkerDAO.removeUnreadMarker(chatId)
}

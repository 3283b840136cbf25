package ch.beekeeper.features.chat.usecases.unreadmarker

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.features.chat.data.models.UnreadMarker
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

/**
 * Stores unread markers as valid for the current XMPP session.
 */
class StoreUnreadMarkerUseCase @Inject constructor(
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    private val unreadMarkerRepository: UnreadMarkerRepository,
) : CompletableParamsUseCase<StoreUnreadMarkerUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable = Completable.defer {
        unreadMarkerRepository.storeUnreadMarkers(params.unreadMarkers, xmppConnectionMonitor.sessionId.orEmpty())
    }

    data class Params(val unreadMarkers: List<UnreadMarker>) {
        constructor(unreadMarker: UnreadMarker) : this(listOf(unreadMarker))
    }
}

/**
 * Fetches the unread marker of a chat from the server once connected, and stores it.
 */
class FetchAndStoreUnreadMarkerUseCase @Inject constructor(
    private val unreadMarkerRepository: UnreadMarkerRepository,
    private val storeUnreadMarkerUseCase: StoreUnreadMarkerUseCase,
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    ioDispatcher: CoroutineDispatcher,
) : SuspendParamsUseCase<FetchAndStoreUnreadMarkerUseCase.Params, UnreadMarker>(ioDispatcher) {

    override suspend fun buildUseCase(params: Params): UnreadMarker {
        xmppConnectionMonitor.waitForConnection().get()
        val unreadMarker = unreadMarkerRepository.fetchUnreadMarker(params.chatId).await()
        storeUnreadMarkerUseCase(StoreUnreadMarkerUseCase.Params(unreadMarker)).await()
        return unreadMarker
    }

    data class Params(val chatId: ChatId)
}

/**
 * The stored unread marker of a chat, if it is valid for the current XMPP session.
 */
class GetUnreadMarkerUseCase @Inject constructor(
    private val unreadMarkerRepository: UnreadMarkerRepository,
) : SingleParamsUseCase<GetUnreadMarkerUseCase.Params, Optional<UnreadMarker>>() {

    override fun buildUseCase(params: Params): Single<Optional<UnreadMarker>> =
        unreadMarkerRepository.getUnreadMarker(params.chatId).map { stored ->
            val marker = stored.value?.takeUnless { params.sessionId != null && it.isOutdated(params.sessionId) }
            Optional(marker?.toDomainModel())
        }

    /**
     * With a [sessionId], a marker stored in another session counts as missing.
     */
    data class Params(val chatId: ChatId, val sessionId: String? = null)
}

class ObserveUnreadMarkersUseCase @Inject constructor(
    private val unreadMarkerRepository: UnreadMarkerRepository,
) : UseCase<Observable<Map<ChatId, UnreadMarker>>>() {
    override fun buildUseCase(): Observable<Map<ChatId, UnreadMarker>> = unreadMarkerRepository.getObservableUnreadMarkers()
}

/**
 * A marker only moves forward: it can be set to a message that is newer than the one it points
 * to, or when the chat has none yet.
 */
class CheckIfCanUpdateUnreadMarkerUseCase @Inject constructor(
    private val unreadMarkerRepository: UnreadMarkerRepository,
    private val messageRepository: MessageRepository,
) : SingleParamsUseCase<CheckIfCanUpdateUnreadMarkerUseCase.Params, Boolean>() {

    override fun buildUseCase(params: Params): Single<Boolean> =
        unreadMarkerRepository.getUnreadMarker(params.chatId).map { stored ->
            val currentTimestamp = stored.value?.lastReadMessageTimestamp
            currentTimestamp == null || params.messageTimestamp.after(currentTimestamp)
        }

    data class Params(val chatId: ChatId, val messageTimestamp: Date)
}

class UpdateUnreadMarkerUseCase @Inject constructor(
    private val checkIfCanUpdateUnreadMarkerUseCase: CheckIfCanUpdateUnreadMarkerUseCase,
    private val storeUnreadMarkerUseCase: StoreUnreadMarkerUseCase,
) : CompletableParamsUseCase<UpdateUnreadMarkerUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        checkIfCanUpdateUnreadMarkerUseCase(CheckIfCanUpdateUnreadMarkerUseCase.Params(params.chatId, params.messageTimestamp))
            .flatMapCompletable { canUpdate ->
                if (canUpdate) {
                    storeUnreadMarkerUseCase(
                        StoreUnreadMarkerUseCase.Params(UnreadMarker(params.chatId, params.messageStanzaId, params.messageTimestamp))
                    )
                } else {
                    Completable.complete()
                }
            }

    /**
     * The last message the user has read.
     */
    data class Params(val chatId: ChatId, val messageStanzaId: String, val messageTimestamp: Date)
}

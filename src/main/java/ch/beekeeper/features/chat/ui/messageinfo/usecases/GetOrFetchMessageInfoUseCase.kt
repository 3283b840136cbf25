/*
 * Builds a live MessageInfo stream for one chat message, reading the local store first and then
 * the server. Once a message is known, each later update from the profile lookup or the message
 * lookup runs the mapping again on the stored message, so names and reply previews refresh. All
 * three sources are observed on one single-thread worker, which keeps writes to the shared
 * chatMessage field and calls on the emitter in sequence. The worker and the background profile
 * and reply requests are tied to an internal Destroyer, which is destroyed together with the
 * subscriber's owner.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.userIdsFromMessage
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.toRealmModel
import ch.beekeeper.features.chat.ui.chat.utils.MessageLookupUtil
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper
import ch.beekeeper.features.chat.ui.chat.viewmodels.toMessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.observableWithDestroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase

import io.reactivex.Completable
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.NoSuchElementException

import javax.inject.Inject

class GetOrFetchMessageInfoUseCase @Inject constructor(
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    private val messageRepository: MessageRepository,
    private val chatRepository: ChatRepository,
    private val repliedMessageMapper: RepliedMessageMapper,
    private val messageLookupUtil: MessageLookupUtil,
    private val schedulerProvider: SchedulerProvider,
    private val featureFlags: FeatureFlags,
) : ParamsUseCase<GetOrFetchMessageInfoUseCase.Params, Observable<MessageInfo>>() {
    /**
     * messageId is matched against stanza ids in the store and is also sent, with chatId, to the
     * server fetch.
     */
    data class Params(val messageId: String, val chatId: ChatId)

    /**
     * Owns the worker thread, the profile lookup and the profile and reply requests; buildUseCase
     * hands it to the subscriber's owner, so disposing the stream cancels them.
     */
    private val destroyer: Destroyer = Destroyer()
    /**
     * Created only on first use, and the worker is registered with destroyer so it is released
     * along with it.
     */
    private val singleSchedulerProvider =
        destroyableLazy(destroyer) { schedulerProvider.createSingleThreadWorker(destroyer) }
    private val singleThreadScheduler: Scheduler get() = singleSchedulerProvider.value
    private val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)

    override fun buildUseCase(params: Params): Observable<MessageInfo> {
        return observableWithDestroyer { emitter, ownerDestroyer ->
            ownerDestroyer.own(destroyer)

            // Up to two messages can arrive here, the cached one and then the fetched one, and
            // each replaces chatMessage before emitting.
            getOrFetchChatMessage(params)
                .observeOn(singleThreadScheduler)
                .subscribe(
                    { message ->
                        chatMessage = message
                        emitMessageInfo(emitter)
                    },
                    emitter::onError,
                ).ownedBy(ownerDestroyer)

            // Profile updates only trigger a new mapping, and nothing is emitted until a message
            // has arrived.
            simpleProfileLookupUseCase()
                .observeOn(singleThreadScheduler)
                .subscribe({ emitMessageInfo(emitter) }, emitter::onError)
                .ownedBy(ownerDestroyer)

            messageLookupUtil.observe(params.chatId)
                .observeOn(singleThreadScheduler)
                .subscribe({ emitMessageInfo(emitter) }, emitter::onError)
                .ownedBy(ownerDestroyer)

            // Ending the subscriber's owner destroys destroyer, which cancels the worker and any
            // requests still running.
            ownerDestroyer.own { destroyer.destroy() }
        }
    }

    /**
     * Emits nothing while chatMessage is null, so updates that come before the message are
     * dropped. The feature flag is read again on every call.
     */
    private fun emitMessageInfo(emitter: Emitter<MessageInfo>) =
        chatMessage?.let {
            it.toMessageInfo(
                repliedMessageMapper = repliedMessageMapper,
                profileLookup = simpleProfileLookupUseCase::getProfile,
                messageLookup = messageLookupUtil::getMessageByStanzaId,
                videosInChatsEnabled = featureFlags.canSendVideosInChats(),
            )
        }?.let { messageInfo -> emitter.onNext(messageInfo) }

    /**
     * Holds the latest message from the cache or the server, and is only read or written in
     * callbacks on singleThreadScheduler.
     */
    private var chatMessage: ChatMessageRealmModel? = null

    /**
     * Errors on both paths are swallowed, so the stream fails only when neither path yields a
     * visible message. A deleted cached message plus a failed fetch gives no item and
     * NoSuchElementException. A visible cached message plus a failed fetch gives one item and then
     * completes.
     */
    private fun getOrFetchChatMessage(params: Params): Observable<ChatMessageRealmModel> =
        getMessageFromCache(params)
            .concatWith(fetchAndStoreMessage(params))
            .switchIfEmpty(Observable.error(NoSuchElementException()))

    private fun getMessageFromCache(params: Params): Observable<ChatMessageRealmModel> =
        messageRepository.getMessageByStanzaId(params.messageId)
            .toObservable()
            .doOnNext { message ->
                requestProfilesMessage(message)
                requestReplyForMessage(params.chatId, message)
            }
            .filter { message -> !message.isDeleted && !message.isInvisible }
            .onErrorResumeNext(Observable.empty())

    /**
     * The DTO is kept next to the mapped model because the cache update needs the DTO, while
     * subscribers receive the model.
     */
    private fun fetchAndStoreMessage(params: Params): Observable<ChatMessageRealmModel> =
        messageRepository.fetchMessage(params.chatId, params.messageId)
            .toObservable()
            .onErrorResumeNext(Observable.empty())
            .map { messageDTO -> messageDTO to messageDTO.toRealmModel(chatRepository.jidTranslator) }
            .doOnNext { (_, message) ->
                requestProfilesMessage(message)
                requestReplyForMessage(params.chatId, message)
            }
            .filter { (_, message) -> !message.isDeleted && !message.isInvisible }
            .flatMap { (fetchedMessage, message) ->
                updateMessageInCache(fetchedMessage)
                    .andThen(Observable.just(message))
            }

    /**
     * A failed update is ignored, so the fetched message is still emitted.
     */
    private fun updateMessageInCache(fetchedMessage: MessageDTO): Completable =
        messageRepository.updateMessageIfExists(fetchedMessage).onErrorComplete()

    /**
     * Fire-and-forget on the io scheduler; the results reach the stream through the profile lookup
     * subscription in buildUseCase.
     */
    private fun requestProfilesMessage(message: ChatMessageRealmModel) {
        simpleProfileLookupUseCase.requestProfiles(
            userIds = message.userIdsFromMessage,
        )
            .subscribeOn(schedulerProvider.io())
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }


    /**
     * When the message has no reply, the stanza id list is empty.
     */
    private fun requestReplyForMessage(chatId: ChatId, message: ChatMessageRealmModel) {
        messageLookupUtil.requestMessages(
            chatId = chatId,
            stanzaIds = listOfNotNull(message.reply?.stanzaId),
        )
            .subscribeOn(schedulerProvider.io())
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }
}

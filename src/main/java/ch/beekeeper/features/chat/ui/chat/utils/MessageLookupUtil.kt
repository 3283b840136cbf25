/*
 * Keeps an in-memory lookup of detached chat messages by stanza id and starts fetches for ids not
 * requested before. observe feeds the lookup: each repository emission replaces the whole map, and
 * subscribers only get a Unit tick telling them to read again. requestMessages and the fetch
 * failure callback share observedStanzaIds and both run on the worker, so their updates to it
 * happen one after another. When the observe stream ends, the shared destroyer is destroyed, which
 * also tears down the fetch subscriptions and the worker.
 */
package ch.beekeeper.features.chat.ui.chat.utils

import ch.beekeeper.features.chat.data.ChatsRealmType
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours

class MessageLookupUtil @Inject constructor(
    private val messageRepository: MessageRepository,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * Owns the worker and every fetch subscription; destroyed in doFinally, so when the observe
     * stream terminates or is disposed.
     */
    private val destroyer = Destroyer()
    private val scheduler: Scheduler by destroyableLazy(destroyer) {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    /**
     * Replaced as a whole on each emission, so a read sees one snapshot; empty until observe first
     * emits.
     */
    private var loadedMessages = mapOf<String, ChatMessage>()
    /**
     * Ids already requested, including those whose fetch is still running; changed only by code
     * running on the worker.
     */
    private var observedStanzaIds = setOf<String>()

    fun observe(chatId: ChatId): Observable<Unit> {
        return messageRepository.getObservableMessages(chatId, ChatsRealmType.DETACHED_MESSAGES)
            .doOnNext { messages ->
                loadedMessages = messages.associateBy({ it.stanzaId!! }, { it })
            }
            .map { }
            .doFinally { destroyer.destroy() }
    }

    fun requestMessages(chatId: ChatId, stanzaIds: Collection<String>): Completable {
        return Completable.fromAction {
            val alreadyObservedStanzaIds = observedStanzaIds
            // With observed {a, b} and a request for [b, c, c], only {c} is fetched, because the
            // subtraction drops known ids and toSet removes duplicates.
            val missingStanzaIds = (stanzaIds - alreadyObservedStanzaIds).toSet()
            if (missingStanzaIds.isNotEmpty()) {
                messageRepository.fetchAndStoreDetachedMessagesIfNeeded(
                    chatId = chatId,
                    stanzaIds = missingStanzaIds,
                    maxAge = MAX_CACHE_AGE,
                )
                    .observeOn(scheduler)
                    .subscribe(
                        { },
                        {
                            // Allow the ids to be requested again after a failed XMPP fetch
                            if (it is XMPPException) {
                                observedStanzaIds -= missingStanzaIds
                            }
                        },
                    )
                    .ownedBy(destroyer)
            }
            // Records every requested id, not only the missing ones, so a later call with the same
            // ids skips the fetch. The snapshot taken before the fetch is reused; failure callbacks
            // run on the same worker after this action, so their removals are kept.
            observedStanzaIds = alreadyObservedStanzaIds + stanzaIds
        }.subscribeOn(scheduler)
    }

    fun getMessageByStanzaId(stanzaId: String): ChatMessage? {
        // Null until observe emits a list holding this id; the requestMessages Completable
        // finishes once the fetch is subscribed, not when the message is stored.
        return loadedMessages[stanzaId]
    }

    companion object {
        private val MAX_CACHE_AGE = 1.hours
    }
}

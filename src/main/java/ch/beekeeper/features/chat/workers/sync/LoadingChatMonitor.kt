/*
 * Tracks, per chat and LoadingDirection, whether a wrapped Rx load is running and publishes it as
 * LoadingState. The transformers add the chat to that direction's map on subscribe and remove it
 * in doFinally, pinging a shared BehaviorSubject each time. getChatLoadingState recomputes both
 * flags on every ping and drops repeats.
 */
package ch.beekeeper.features.chat.workers.sync

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.SingleTransformer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@ChatScope
class LoadingChatMonitor @Inject constructor() {

    /**
     * Concurrent maps with Unit values serve as thread-safe sets, and only key presence is ever
     * read.
     */
    private val loadingTop = ConcurrentHashMap<ChatId, Unit>()
    private val loadingBottom = ConcurrentHashMap<ChatId, Unit>()

    fun loadingTransformer(
        chatId: ChatId,
        loadingDirection: LoadingDirection = LoadingDirection.BOTTOM
    ): CompletableTransformer {
        return CompletableTransformer { upstream ->
            upstream
                .doOnSubscribe {
                    getMap(loadingDirection)[chatId] = Unit
                    onChange()
                }
                .doFinally {
                    // doFinally also runs on error and on disposal, so a cancelled load still
                    // clears its flag.
                    getMap(loadingDirection).remove(chatId)
                    onChange()
                }
        }
    }

    fun <T : Any> singleLoadingTransformer(
        chatId: ChatId,
        loadingDirection: LoadingDirection = LoadingDirection.BOTTOM
    ): SingleTransformer<T, T> {
        return SingleTransformer { upstream ->
            upstream
                .doOnSubscribe {
                    getMap(loadingDirection)[chatId] = Unit
                    onChange()
                }
                .doFinally {
                    getMap(loadingDirection).remove(chatId)
                    onChange()
                }
        }
    }

    private fun getMap(loadingDirection: LoadingDirection): MutableMap<ChatId, Unit> =
        when (loadingDirection) {
            LoadingDirection.TOP -> loadingTop
            LoadingDirection.BOTTOM -> loadingBottom
        }

    /**
     * The default value makes each new subscriber receive the current state immediately.
     */
    private val onChangedSubject = BehaviorSubject.createDefault(Unit)

    private fun onChange() = onChangedSubject.onNext(Unit)

    fun getChatLoadingState(chatId: ChatId): Observable<LoadingState> {
        // Changes in any chat ping here, and distinctUntilChanged drops pings that leave this
        // chat's two flags unchanged.
        return onChangedSubject.map {
            LoadingState(
                loadingTop = loadingTop.containsKey(chatId),
                loadingBottom = loadingBottom.containsKey(chatId)
            )
        }.distinctUntilChanged()
    }

    data class LoadingState(val loadingTop: Boolean, val loadingBottom: Boolean)

    enum class LoadingDirection {
        TOP, BOTTOM
    }

}

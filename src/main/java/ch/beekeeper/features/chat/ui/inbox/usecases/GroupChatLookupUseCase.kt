/*
 * Keeps a live list of group chats for a growing set of requested ids and serves the latest list
 * by id. Each request fetches ids not seen before through the retrier, adds them to the observed
 * set and, when that set changed, swaps the repository subscription for one over the whole set.
 * Every repository emission prunes vanished ids, replaces the loaded map and is pushed to
 * subscribers through the shared subject.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.sdk.core.network.DataFetchRetrier
import ch.beekeeper.sdk.core.usecases.DestroyableUseCase
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

private typealias GroupChatId = String
private typealias GroupChats = List<GroupChat>

class GroupChatLookupUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dataFetchRetrier: DataFetchRetrier<Set<GroupChatId>>,
) : DestroyableUseCase<Observable<GroupChats>>() {

    private val subject = PublishSubject.create<GroupChats>()

    private var observeChatsDisposable: Disposable? = null

    // Replaced wholesale on every repository emission, so getGroupChat answers only from the
    // latest list.
    private var loadedGroupChats = mapOf<GroupChatId, GroupChat>()

    private var observedGroupChatIds = emptySet<GroupChatId>()

    private val loadedGroupChatsIds
        get() = loadedGroupChats.keys

    // One worker thread runs both the request action and the observer callback, so the shared
    // fields are changed serially.
    private val scheduler by destroyableLazy {
        schedulerProvider.createSingleThreadWorker(destroyer)
    }

    init {
        dataFetchRetrier.ownedBy(destroyer)
        // A null maxDelay is passed as null rather than as milliseconds.
        dataFetchRetrier.initialize { groupChatIds, maxDelay ->
            groupChatRepository.fetchAndStoreGroupChatsIfNeeded(
                groupChatIds,
                maxDelay?.inWholeMilliseconds
            )
        }
    }

    override fun buildUseCase(): Observable<GroupChats> = subject

    override fun destroy() {
        super.destroy()
        // Cleared so that a later request treats every id as new again.
        observedGroupChatIds = emptySet()
    }

    operator fun invoke(groupChatIds: Collection<String>): Observable<List<GroupChat>> {
        // The subject is subscribed before the request runs, which matters because a
        // PublishSubject does not replay lists emitted earlier.
        return invoke().mergeWith(requestGroupChats(groupChatIds))
    }

    fun requestGroupChats(groupChatIds: Collection<String>): Completable {
        return Completable.fromAction {
            val oldObservedGroupChatIds = observedGroupChatIds

            val observedGroupChatIdsDiff = groupChatIds - oldObservedGroupChatIds
            if (observedGroupChatIdsDiff.isNotEmpty()) {
                fetchAndStoreMissingGroupChats(observedGroupChatIdsDiff.toSet())
            }
            // Union, not replacement: with {a,b} observed, requesting [b,c] fetches only c and
            // leaves {a,b,c}.
            observedGroupChatIds = oldObservedGroupChatIds + groupChatIds

            // A changed set needs a new repository subscription; an unchanged empty set has
            // nothing to emit, so an empty list is sent to answer the caller.
            if (observedGroupChatIds != oldObservedGroupChatIds) {
                refreshGroupChatsObserver()
            } else if (observedGroupChatIds.isEmpty()) {
                subject.onNext(emptyList())
            }
        }
            .subscribeOn(scheduler)
    }

    private fun fetchAndStoreMissingGroupChats(groupChatIds: Set<GroupChatId>) {
        dataFetchRetrier(groupChatIds)
    }

    private fun refreshGroupChatsObserver() {
        // Disposing first keeps one repository stream feeding the subject.
        observeChatsDisposable?.dispose()
        val disposable = groupChatRepository
            .getObservableGroupChats(observedGroupChatIds)
            .observeOn(scheduler)
            .subscribe {
                val groupChatsMap = it.associateBy { chat -> chat.id }
                checkForRemovedGroupChats(groupChatsMap.keys)
                loadedGroupChats = groupChatsMap
                subject.onNext(it)
            }
        observeChatsDisposable = disposable
        disposable.ownedBy(destroyer)
    }

    // Stops observing group chats that are no longer present in the cache.
    private fun checkForRemovedGroupChats(currentlyCachedGroupChatIds: Set<GroupChatId>) {
        // Prunes only when fewer chats come back than were loaded, e.g. 3 loaded and 2 returned
        // drops the missing id from the observed set.
        if (loadedGroupChatsIds.count() > currentlyCachedGroupChatIds.count()) {
            val removedGroupChatIds = loadedGroupChatsIds - currentlyCachedGroupChatIds
            observedGroupChatIds = observedGroupChatIds - removedGroupChatIds
        }
    }

    fun getGroupChat(id: GroupChatId): GroupChat? {
        return loadedGroupChats[id]
    }

    override val providerClass
        get() = Provider::class.java

    class Provider @Inject constructor(
        provider: javax.inject.Provider<GroupChatLookupUseCase>,
    ) : DestroyableProvider<GroupChatLookupUseCase>(provider)
}

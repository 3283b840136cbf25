/*
 * Keeps one reaction detail per emoji key for a single post, each filled by its own paginator, and
 * publishes all details as one list through items. initialize must run first: it builds the
 * details, creates the paginators, starts observing their pages and emits a first snapshot. Page
 * results and loading callbacks both go through one helper, which replaces the detail in the
 * shared map and emits again. loadMore then fetches the next page for a single key.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions

import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.paginator.Paginator
import ch.beekeeper.clients.shared.sdk.components.paginator.PaginatorResponse
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.models.ReactionDetail
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.models.ReactionsProfile
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.models.ReactionsProfiles
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.clock.CommonDate
import com.github.kittinunf.result.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

internal class PostReactionsPaginator(
    private val scope: CoroutineScope,
    private val getPostReactionsUseCase: GetPostReactionsUseCaseType
) {
    /**
     * An empty value marks the paginator as not yet initialized, so initialize runs once per
     * instance; an empty postId argument would leave the guard open.
     */
    private var postId: String = ""
    /**
     * The map keeps insertion order, so emitted lists show the total entry first, then the rest by
     * descending count. Duplicate emoji keys collapse to the last summary.
     */
    private var reactions: MutableMap<String?, ReactionDetail> = mutableMapOf()
    private var paginators: Map<String?, Paginator<ReactionsProfile>> = mapOf()

    private val _items = MutableStateFlow<List<ReactionDetail>>(emptyList())
    val items: Flow<List<ReactionDetail>> = _items

    fun initialize(postId: String, reactions: List<ReactionSummary>) {
        if (this.postId.isNotEmpty()) return

        // Example: counts 5 and 3 give a total entry of 8 followed by the 5 and 3 entries; a
        // single reaction gets no total entry, and a null count adds 0.
        this.postId = postId
        // With more than one reaction type, a leading entry without emoji holds the total count
        this.reactions = (listOf(
            reactions.takeIf { it.size > 1 }?.let { summaries ->
                val total = summaries.sumOf { it.count ?: 0 }
                ReactionSummary(count = total)
            },
            *reactions.sortedByDescending { it.count }.toTypedArray()
        ).filterNotNull().map { ReactionDetail(it) }
            .associateBy { it.emoji }).toMutableMap()

        // Paginators are keyed by the map just built, so this must follow the assignment above.
        createPaginators()
        emitReactions()
    }

    fun loadMore(emoji: String? = null) {
        // A key with no paginator is silently ignored.
        paginators[emoji]?.loadMoreData()
    }

    private fun createPaginators() {
        paginators = reactions.keys.associateWith { emoji -> createPaginator(emoji) }
        observeItems()
    }

    private fun observeItems() {
        scope.launch {
            val itemChanges = paginators.map { (emoji, paginator) ->
                paginator.items.map { reactionsProfiles ->
                    emoji to reactionsProfiles
                }
            }
            // Empty pages are dropped, so a detail's profiles are never overwritten with an empty
            // list. This collector runs for as long as the scope lives.
            itemChanges.merge().filter { (_, reactionsProfiles) ->
                reactionsProfiles.isNotEmpty()
            }.collect { (emoji, reactionsProfiles) ->
                updateReactionsProfiles(emoji, reactionsProfiles)
            }
        }
    }

    private fun createPaginator(emoji: String?): Paginator<ReactionsProfile> =
        Paginator(
            coroutineScope = scope,
            fetchData = { lastItem: ReactionsProfile? ->
                getPostReactionsUseCase(
                    GetPostReactionsUseCaseType.Params(
                        postId,
                        emoji,
                        lastItem?.createdAt ?: CommonDate.now
                    )
                ).map { PaginatorResponse(it.reactions, it.hasMore) }.get()
            },
            onLoadingStart = { isInitialLoad ->
                updateLoadingState(emoji, isInitialLoad, RemoteProcessState.IN_PROGRESS)
            },
            onLoadingFinish = { isInitialLoad ->
                updateLoadingState(emoji, isInitialLoad, RemoteProcessState.SUCCESS)
            },
            onError = { error, isInitialLoad ->
                updateLoadingState(emoji, isInitialLoad, RemoteProcessState.FAILED, error)
            }
        )

    private fun updateReactionsProfiles(emoji: String?, reactionProfiles: List<ReactionsProfile>) {
        updateReactionsProfiles(emoji) { profiles -> profiles.copy(profiles = reactionProfiles) }
    }

    private fun updateLoadingState(
        emoji: String?,
        isInitialLoad: Boolean,
        state: RemoteProcessState,
        error: Throwable? = null,
    ) {
        // Initial loads set loadState and the error. Later loads set only loadMoreState and clear
        // the error, so a failed load-more yields FAILED with a null error.
        updateReactionsProfiles(emoji) { profiles ->
            profiles.copy(
                loadState = if (isInitialLoad) state else profiles.loadState,
                loadMoreState = if (!isInitialLoad) state else profiles.loadMoreState,
                error = if (isInitialLoad) error else null
            )
        }
    }

    private fun updateReactionsProfiles(
        emoji: String?,
        update: (ReactionsProfiles) -> ReactionsProfiles
    ) {
        // Unknown keys are a no-op, and nothing is emitted.
        val reactionDetail = reactions[emoji] ?: return
        val updatedProfiles = update(reactionDetail.profiles)
        reactions[emoji] = reactionDetail.copy(profiles = updatedProfiles)
        emitReactions()
    }

    private fun emitReactions() {
        // The list is copied when the launched coroutine runs, not at call time.
        scope.launch { _items.emit(reactions.values.toList()) }
    }
}

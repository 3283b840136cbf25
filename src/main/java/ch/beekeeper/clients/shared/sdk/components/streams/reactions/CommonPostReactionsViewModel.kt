/*
 * Shared view model for the people who reacted to a post, paged by reaction.
 * PostReactionsPaginator owns the loading, and initialLoad collects its items into the view state
 * through PostReactionsViewReducer. The active page index picks which reaction's profiles to
 * fetch: a fetch starts when that page has no profiles and its load has not failed, while loadMore
 * fetches on request. initialize hands the post id and the starting reactions to the paginator.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions

import ch.beekeeper.clients.shared.sdk.CommonBaseViewModel
import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.network.RemoteProcessState
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.view.PartialPostReactionsViewState
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.view.PostReactionsViewEvent
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.view.PostReactionsViewReducer
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.view.PostReactionsViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal open class CommonPostReactionsViewModel(
    getPostReactionsUseCase: GetPostReactionsUseCaseType,
    scope: CoroutineScope,
) : CommonBaseViewModel<PostReactionsViewState, PartialPostReactionsViewState, ViewEvent>(
    scope,
    PostReactionsViewReducer
) {
    private val paginator = PostReactionsPaginator(scope, getPostReactionsUseCase)
    /**
     * Index into the reactions list for the page on screen. It starts at 0, so the first reaction
     * is checked as soon as items arrive.
     */
    private var activePage = 0

    fun initialize(postId: String, initialReactions: List<ReactionSummary>) {
        paginator.initialize(postId, initialReactions)
    }

    override fun createInitialState() = PostReactionsViewState()

    override suspend fun initialLoad() {
        scope.launch {
            paginator.items.collect { reactions ->
                updatePartialViewState(PartialPostReactionsViewState.Reactions(reactions))
                // Runs after the state update because loadActivePageIfEmpty reads currentState, so
                // each emission re-checks the active page against the newest reactions.
                loadActivePageIfEmpty()
            }
        }
    }

    fun onActivePageChanged(page: Int) {
        activePage = page
        loadActivePageIfEmpty()
    }

    fun loadMore(emoji: String?) {
        paginator.loadMore(emoji)
    }

    fun onProfileClicked(id: String) {
        emitEvent(PostReactionsViewEvent.OpenProfileScreen(id))
    }

    private fun loadActivePageIfEmpty() {
        // Quietly skips an index past the end, for example page 3 while only two reactions are
        // known.
        val reaction = currentState.reactions.data.getOrNull(activePage) ?: return
        // A FAILED page is left alone, so a failed load is not restarted by every later emission
        // or page change.
        if (reaction.profiles.profiles.isEmpty() && reaction.profiles.loadState != RemoteProcessState.FAILED) {
            paginator.loadMore(reaction.emoji)
        }
    }
}

/*
 * Fetches one page of reactions for a post on the injected dispatcher and turns the service
 * response into ReactionsProfile entries, newest first, plus the response's hasMore flag. Callers
 * page by passing an earlier before instant in Params.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases

import ch.beekeeper.clients.shared.sdk.components.network.services.PostReactionService
import ch.beekeeper.clients.shared.sdk.components.streams.reactions.models.toProfileReactions
import com.github.kittinunf.result.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPostReactionsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val postReactionService: PostReactionService
) : GetPostReactionsUseCaseType {

    companion object {
        /**
         * Page size sent with every request; Params has no field to change it.
         */
        const val DEFAULT_LIMIT = 40
    }

    override suspend operator fun invoke(params: GetPostReactionsUseCaseType.Params) =
        withContext(dispatcher) {
            postReactionService.getReactions(
                postId = params.postId,
                emoji = params.emoji,
                limit = DEFAULT_LIMIT,
                before = params.before
            ).map {
                GetPostReactionsUseCaseType.ProfileReactionsResult(
                    reactions = it
                        .toProfileReactions()
                        .sortedByDescending { it.createdAt },
                    hasMore = it.hasMore
                )
            }
        }
}

/*
 * Declares how to load one page of post reactions, returning a Result with the profiles and a
 * hasMore flag, or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases

import ch.beekeeper.clients.shared.sdk.components.streams.reactions.models.ReactionsProfile
import ch.beekeeper.clients.shared.sdk.utils.clock.CommonDate
import com.github.kittinunf.result.Result
import kotlinx.datetime.Instant

interface GetPostReactionsUseCaseType {
    suspend operator fun invoke(params: Params): Result<ProfileReactionsResult, Throwable>

    data class Params(
        val postId: String,
        val emoji: String? = null,
        val before: Instant = CommonDate.now
    )

    data class ProfileReactionsResult(
        val reactions: List<ReactionsProfile>,
        val hasMore: Boolean
    )
}

/*
 * Fetches all streams from the stream service, keeps only those whose canPostTo flag is set and
 * maps them to domain models. A failed fetch is returned as the same failure, with no filtering.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase

import ch.beekeeper.clients.shared.sdk.components.network.services.StreamService
import ch.beekeeper.clients.shared.sdk.components.streams.mappers.toDomainModels
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map

internal class GetStreamsForPostDuplicationUseCase(private val streamService: StreamService) :
    GetStreamsForPostDuplicationUseCaseType {

    override suspend fun invoke(): Result<List<Stream>, Throwable> =
        streamService.getAll().map { dto ->
            dto.streams.filter { it.canPostTo }.toDomainModels()
        }

}

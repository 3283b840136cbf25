/*
 * Loads every stream from the stream service, keeps only those whose canPostTo flag is set, and
 * returns them as domain models wrapped in a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase

import ch.beekeeper.clients.shared.sdk.components.network.services.StreamService
import ch.beekeeper.clients.shared.sdk.components.streams.mappers.toDomainModels
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream

import com.github.kittinunf.result.Result

internal class GetStreamsForPostingIntoMultipleUseCase(
    private val streamService: StreamService
) : GetStreamsForPostingIntoMultipleUseCaseType {

    override suspend fun invoke(): Result<List<Stream>, Throwable> {
        val results = streamService.getAll()
        // Exceptions thrown while filtering or mapping become a Result failure instead of
        // escaping, and a service failure passes through with its original error.
        return runCatching {
            when (results) {
                is Result.Success ->
                    Result.success(
                        results.value.streams
                            .filter { it.canPostTo }
                            .toDomainModels()
                    )

                is Result.Failure -> Result.failure(results.error)
            }
        }.getOrElse { error ->
            Result.failure(error)
        }
    }

}

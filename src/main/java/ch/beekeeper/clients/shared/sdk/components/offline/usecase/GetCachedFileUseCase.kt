/*
 * Looks up a cached file for a resource URL in the user's offline cache by delegating to the cache
 * repository. A miss or read error arrives as the repository's Failure, untouched here.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.cache.OfflineCacheRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.models.CachedFile

import com.github.kittinunf.result.Result

internal class GetCachedFileUseCase(
    private val offlineCacheRepository: OfflineCacheRepositoryType,
) : GetCachedFileUseCaseType {

    override suspend fun invoke(
        resourceUrl: String,
        userId: String,
    ): Result<CachedFile, Throwable> {
        return offlineCacheRepository.readFromOfflineCache(
            url = resourceUrl,
            userId = userId,
        )
    }
}

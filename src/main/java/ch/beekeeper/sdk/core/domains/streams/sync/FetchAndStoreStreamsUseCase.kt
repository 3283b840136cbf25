/*
 * Fetches streams through the repository's Rx call, awaits it inside a coroutine and maps the
 * result to shared Stream models. The outcome is logged under the offline streams sync tag and
 * returned as a multiplatform Result.
 */
package ch.beekeeper.sdk.core.domains.streams.sync

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStoreStreamsUseCaseType
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.mappers.toCMBStreams
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult

import com.github.kittinunf.result.Result as MBResult

import kotlinx.coroutines.rx2.await

import javax.inject.Inject

class FetchAndStoreStreamsUseCase @Inject constructor(
    private val streamsRepository: StreamRepository,
) : FetchAndStoreStreamsUseCaseType {

    /**
     * Errors thrown by the fetch, the await or the mapping are caught by suspendRunCatching and
     * reach onFailure; they are not thrown to the caller.
     */
    override suspend operator fun invoke(): MBResult<List<Stream>, Throwable> =
        suspendRunCatching {
            streamsRepository
                .fetchStreams()
                .await()
                .toCMBStreams()
        }
            .onFailure {
                logError(tag = OfflineStreamsSyncTag, message = "Failed to fetch and store streams due to ${it.message}")
            }
            .onSuccess {
                // The logged count is the size of the mapped list, not of the raw repository
                // result.
                logDebug(tag = OfflineStreamsSyncTag, message = "Successfully stored ${it.size} streams")
            }
            .toMultiplatformResult()
}

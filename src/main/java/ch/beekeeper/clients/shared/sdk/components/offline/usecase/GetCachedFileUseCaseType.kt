/*
 * Internal contract for reading a cached file by resource URL and user id, returning the file or
 * the failure cause.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.offline.models.CachedFile

import com.github.kittinunf.result.Result

internal interface GetCachedFileUseCaseType {
    suspend operator fun invoke(
        resourceUrl: String,
        userId: String,
    ): Result<CachedFile, Throwable>
}

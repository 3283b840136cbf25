/*
 * Contract for loading postable streams; the operator modifier lets callers invoke an instance
 * directly, as useCase().
 */
package ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase

import ch.beekeeper.clients.shared.sdk.components.streams.models.Stream

import com.github.kittinunf.result.Result

interface GetStreamsForPostingIntoMultipleUseCaseType {
    suspend operator fun invoke(): Result<List<Stream>, Throwable>
}

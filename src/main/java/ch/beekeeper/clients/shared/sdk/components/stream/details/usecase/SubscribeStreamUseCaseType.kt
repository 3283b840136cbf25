/*
 * Declares one suspending call that takes a stream id and a subscription flag and returns a
 * Boolean result or a Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details.usecase

import com.github.kittinunf.result.Result

interface SubscribeStreamUseCaseType {
    suspend operator fun invoke(streamId: String, isSubscribed: Boolean): Result<Boolean, Throwable>
}

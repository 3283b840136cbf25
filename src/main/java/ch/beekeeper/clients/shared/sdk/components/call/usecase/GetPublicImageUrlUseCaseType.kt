/*
 * Contract for turning an image URL into a public URL, wrapped in a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.call.usecase

import com.github.kittinunf.result.Result

interface GetPublicImageUrlUseCaseType {
    suspend operator fun invoke(imageUrl: String): Result<String, Throwable>
}

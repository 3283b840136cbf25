/*
 * Suspending lookup of a public URL for an image URL, returned as a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.network.services

import com.github.kittinunf.result.Result

internal interface ImagePublicUrlServiceType {
    suspend fun getPublicImageUrl(imageUrl: String): Result<String, Throwable>
}

/*
 * Wraps a Retrofit response so its body is fetched through getBodyOrThrow on every access.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.utils.extensions.getBodyOrThrow

import retrofit2.Response

data class APIResponse<T>(private val response: Response<T>) {

    val body: T
        get() = response.getBodyOrThrow()

}

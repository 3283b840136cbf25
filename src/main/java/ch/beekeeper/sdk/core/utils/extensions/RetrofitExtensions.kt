/*
 * Unwraps a successful Retrofit body, or else throws with the HTTP code and the error body or
 * status message.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import retrofit2.Response

fun <T> Response<T>.getBodyOrThrow(): T {
    if (isSuccessful) {
        return body()!!
    }

    throw BeekeeperServiceException(code(), errorBody()?.string() ?: message())
}

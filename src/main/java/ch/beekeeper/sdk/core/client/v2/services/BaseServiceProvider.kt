/*
 * Gives service providers a Retrofit service instance and sends their calls through the API
 * manager. Results come back as an Rx Single, as a Kotlin Result from a suspend function, or as a
 * merged list from chunked calls.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import retrofit2.Call

abstract class BaseServiceProvider<T : Any>(
    private val apiManager: APIManager,
    client: BeekeeperClient,
    retrofitClass: Class<T>
) {
    protected val service: T = client.getService(retrofitClass)

    protected fun <ReturnType> call(
        call: Call<ReturnType>,
        handleAuthErrors: Boolean = false,
        useCustomCredentials: Boolean = false
    ): Single<ReturnType> {
        return apiManager.call(call, handleAuthErrors, useCustomCredentials)
    }

    protected suspend fun <ReturnType> callWithResult(
        call: Call<ReturnType>,
        handleAuthErrors: Boolean = false,
        useCustomCredentials: Boolean = false
    ): Result<ReturnType> = suspendRunCatching {
        // The Single is awaited inside suspendRunCatching, which wraps the outcome in a Result.
        apiManager.call(call, handleAuthErrors, useCustomCredentials).await()
    }

    protected fun <ReturnType, InputType> callInChunks(input: Set<InputType>, chunkSize: Int, getCall: (List<InputType>) -> Call<ReturnType>): Single<List<ReturnType>> {
        // For example, 5 ids with chunkSize 2 make 3 calls and a 3-item list; chunkSize must be
        // positive or chunked throws.
        val calls = input.chunked(chunkSize).map {
            call(getCall(it))
        }

        // Chunk results are merged as they complete, so list order may differ from chunk order.
        return Single.merge(calls).toList()
    }
}

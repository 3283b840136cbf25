/*
 * Downloads a single image into Glide's disk cache using the current session's credentials and
 * reports the outcome as a Kotlin `Result`. Any exception along the way becomes a failure.
 */
package ch.beekeeper.sdk.core.domains.streams.sync

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.load

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

import javax.inject.Inject

import kotlin.Result
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheImageUseCase @Inject constructor(
    private val glide: RequestManager,
    private val userSession: UserSession,
    dispatcher: CoroutineDispatcher
) : SuspendParamsUseCase<CacheImageUseCase.Params, Result<Unit>>(dispatcher) {

    override suspend fun buildUseCase(params: Params): Result<Unit> = suspendRunCatching {
        suspendCancellableCoroutine<Unit> {
            // Blocks until the image has been fetched into Glide's disk cache
            val target = glide.load(params.uri, userSession.userCredentials)
                ?.diskCacheStrategy(DiskCacheStrategy.DATA)
                ?.submit()
            // `get()` blocks until the load finishes or throws. The `finally` block clears the
            // request in both cases. When `load` returns null there is no target, and the call
            // still succeeds.
            try {
                target?.get()
            } finally {
                target?.let { glide.clear(it) }
            }

            // This line is only reached if `get()` did not throw. An exception escapes the block
            // instead, and `suspendRunCatching` wraps it as a failure.
            it.resume(Unit)
        }
    }

    data class Params(val uri: String)
}

/*
 * Classifies throwables by type, checking both the throwable and its direct cause.
 */
package ch.beekeeper.clients.shared.sdk.extensions

import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.clients.shared.sdk.components.network.client.UnauthorizedException
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

/**
 * Only one level of cause is inspected, so a match nested deeper is missed. With no classes given,
 * the result is false.
 */
fun Throwable.isCausedBy(vararg error: KClass<out Throwable>): Boolean =
    error.any { it.isInstance(this) || it.isInstance(cause) }

/**
 * Matches cancellation, missing connectivity and unauthorized errors.
 */
fun Throwable.isNonRetryableException(): Boolean = isCausedBy(
    // Kotlin coroutine cancellation
    CancellationException::class,

    // Retry is pointless when there is no network connection
    NoInternetException::class,

    UnauthorizedException::class,
)

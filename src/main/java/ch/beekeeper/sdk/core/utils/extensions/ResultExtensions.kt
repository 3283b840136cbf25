/*
 * Converts between kotlin.Result and the kittinunf Result, and adds helpers that run an action on
 * either outcome or rethrow a failure.
 */
package ch.beekeeper.sdk.core.utils.extensions

import com.github.kittinunf.result.Result

internal fun <T> kotlin.Result<T>.toMultiplatformResult(): Result<T, Throwable> {
    val exception = exceptionOrNull()
    return if (exception == null) Result.success(getOrThrow())
    else Result.failure(exception)
}

internal fun <T> Result<T, Throwable>.toKotlinResult(): kotlin.Result<T> = when (this) {
    is Result.Success -> kotlin.Result.success(value)
    is Result.Failure -> kotlin.Result.failure(error)
}

/**
 * Runs the action once whichever way the result went, then returns the same result for chaining.
 */
fun <T> kotlin.Result<T>.doFinally(action: () -> Unit): kotlin.Result<T> {
    onSuccess {
        action()
    }
    onFailure {
        action()
    }
    return this
}

fun <T> kotlin.Result<T>.assertSuccessOrThrow() {
    getOrThrow()
}

/*
 * Converts between the kittinunf Result and Kotlin's standard Result in both directions, and wraps
 * any value as a success.
 */
package ch.beekeeper.clients.shared.sdk.utils.result

import com.github.kittinunf.result.Result

fun <T> T.asResult(): Result.Success<T> = Result.success(this)

/**
 * The value is discarded; get() throws the stored error on failure.
 */
fun <T> Result<T, Throwable>.assertSuccessOrThrow() {
    get()
}

fun <T, E: Throwable> Result<T, E>.toMultiplatformResult(): kotlin.Result<T> = when (this) {
    is Result.Success -> kotlin.Result.success(value)
    is Result.Failure -> kotlin.Result.failure(error)
}

fun <T> kotlin.Result<T>.toCommonResult(): Result<T, Throwable> {
    val throwable = this.exceptionOrNull()
    return if (throwable == null) {
        Result.success(getOrThrow())
    } else {
        Result.failure(throwable)
    }
}

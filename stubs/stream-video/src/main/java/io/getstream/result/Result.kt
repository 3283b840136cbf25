// Stands in for the Stream SDK's io.getstream.result.Result (not served): the outcome of a client call.
package io.getstream.result

sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure(val value: Error) : Result<Nothing>()

    inline fun onError(block: (Error) -> Unit): Result<T> = also { if (it is Failure) block(it.value) }
}

data class Error(val message: String)

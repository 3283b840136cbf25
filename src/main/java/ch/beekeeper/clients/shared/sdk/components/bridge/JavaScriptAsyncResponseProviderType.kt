/*
 * Awaits a response tagged with a uuid within a timeout, passing the text or a Throwable to
 * onResult.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

import com.github.kittinunf.result.Result

interface JavaScriptAsyncResponseProviderType {
    fun awaitResponse(uuid: String, timeout: Long, onResult: (Result<String, Throwable>) -> Unit)
}

/*
 * Defines the base for bridge actions, which decode a JSON parameter string into a typed value and
 * run against a JavaScript evaluator to produce a string result. Invoking an action first parses,
 * then executes. A parse exception becomes a logged Failure that carries an encoded failure
 * response.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.dto.BridgeFailureResponse
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import kotlinx.serialization.encodeToString

abstract class BridgeAction<Params : Any>(
    open val jsonParams: String,
) {

    abstract val type: String

    protected abstract fun parseJsonParams(jsonParams: String): Params

    protected abstract suspend fun execute(
        params: Params,
        javaScriptEvaluator: JavaScriptEvaluatorType,
    ): BridgeActionResult<String, String>

    suspend operator fun invoke(
        javaScriptEvaluator: JavaScriptEvaluatorType,
    ): BridgeActionResult<String, String> {
        val params: Result<Params, Throwable> = suspendRunCatching { parseJsonParams(jsonParams) }
        // execute runs only when parsing succeeded. Whatever it returns, Success or Failure, is
        // passed through unchanged by the success branch below.
        val response = params.map { execute(it, javaScriptEvaluator) }

        return response.fold(
            success = { it },
            failure = { throwable ->
                logError(OfflineModeSyncTag, "Error executing bridge action: ${throwable.message}")
                val jsonFailureResponse = BridgeFailureResponse.createdFailureResponse(throwable)
                val data = runCatching { JsonConverter.JSON.encodeToString(jsonFailureResponse) }.getOrNull().orEmpty()
                BridgeActionResult.Failure(data)
            }
        )
    }

}

/*
 * Exposes the manifest sync use case as a bridge action keyed "offline.syncManifest": execute
 * ignores its parameters, calls the use case once and turns its Result into an empty success or a
 * JSON failure payload.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.dto.BridgeFailureResponse
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncManifestUseCaseType

import com.github.kittinunf.result.Result

import kotlinx.serialization.encodeToString

import org.koin.core.component.KoinComponent

internal class SyncManifestAction(
    private val syncManifestUseCase: SyncManifestUseCaseType
) : BridgeAction<String>("") {

    override val type: String = TYPE

    /**
     * Takes no input, so any JSON the caller sends is discarded and execute receives an empty
     * string.
     */
    override fun parseJsonParams(jsonParams: String) = ""

    override suspend fun execute(params: String, javaScriptEvaluator: JavaScriptEvaluatorType): BridgeActionResult<String, String> {
        return when (val result = syncManifestUseCase()) {
            is Result.Success -> {
                BridgeActionResult.Success("")
            }

            is Result.Failure -> {
                // The payload is the error mapped to a code (404 for FileNotFoundException,
                // otherwise 500) plus its message, encoded as JSON; if encoding throws, the
                // payload is an empty string instead of an exception.
                BridgeActionResult.Failure(
                    result.error
                        .let(BridgeFailureResponse::createdFailureResponse)
                        .let { response ->
                            runCatching { JsonConverter.JSON.encodeToString(response) }.getOrNull().orEmpty()
                        }
                )
            }
        }
    }

    companion object : KoinComponent {
        const val TYPE = "offline.syncManifest"

        fun getInstanceOf(syncManifestUseCase: SyncManifestUseCaseType) = SyncManifestAction(syncManifestUseCase)
    }
}

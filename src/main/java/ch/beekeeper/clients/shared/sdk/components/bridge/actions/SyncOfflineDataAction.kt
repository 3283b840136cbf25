/*
 * Exposes the offline data sync use case as a bridge action keyed "offline.syncOfflineData":
 * parameters are ignored, the use case runs with the caller's JavaScript evaluator, and its Result
 * becomes an empty success or a JSON failure payload.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.dto.BridgeFailureResponse
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncOfflineDataUseCaseType

import com.github.kittinunf.result.Result

import kotlinx.serialization.encodeToString

import org.koin.core.component.KoinComponent

internal class SyncOfflineDataAction(
    private val syncOfflineData: SyncOfflineDataUseCaseType
) : BridgeAction<String>("") {

    override val type: String = TYPE

    override fun parseJsonParams(jsonParams: String) = ""

    override suspend fun execute(params: String, javaScriptEvaluator: JavaScriptEvaluatorType): BridgeActionResult<String, String> {
        // Unlike the manifest action, the evaluator is passed through to the use case; execute
        // suspends until the use case returns its Result.
        return when (val result = syncOfflineData(javaScriptEvaluator)) {
            is Result.Success -> {
                BridgeActionResult.Success("")
            }

            is Result.Failure -> {
                // A FileNotFoundException yields code 404 and any other error 500, with the
                // error's message or an empty one; an encoding failure gives an empty payload
                // rather than throwing.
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
        const val TYPE = "offline.syncOfflineData"

        fun getInstanceOf(syncOfflineDataUseCase: SyncOfflineDataUseCaseType) = SyncOfflineDataAction(syncOfflineDataUseCase)
    }
}

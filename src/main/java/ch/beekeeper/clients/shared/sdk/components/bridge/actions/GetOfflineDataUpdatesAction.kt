/*
 * Answers a bridge request for offline data updates of one type, returning them to the caller as a
 * JSON string. The companion is the factory, building each action from the raw JSON parameters and
 * resolving the use case through Koin. The "type" value taken from those parameters by
 * parseJsonParams becomes the params argument of execute. The use case's success or failure is
 * folded into a bridge result, and failures are also logged under the offline sync tag.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.dto.BridgeFailureResponse
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdateDTO
import ch.beekeeper.clients.shared.sdk.components.offline.models.toDTO
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetOfflineDataUpdatesUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.convertToJsonStringOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class GetOfflineDataUpdatesAction(
    override val jsonParams: String,
    private val getOfflineDataUpdates: GetOfflineDataUpdatesUseCaseType
) : BridgeAction<String>(jsonParams) {

    companion object : KoinComponent, BridgeActionInitializer<GetOfflineDataUpdatesAction> {

        const val TYPE = "offline.getOfflineUpdates"

        private const val PARAM_TYPE = "type"

        override fun getInstanceOf(jsonParams: String): GetOfflineDataUpdatesAction =
            GetOfflineDataUpdatesAction(
                jsonParams = jsonParams,
                getOfflineDataUpdates = get()
            )
    }

    override val type: String = TYPE

    /**
     * Only the "type" field is read, and other keys are ignored; for example {"type":"x"} yields
     * "x". A missing key throws IllegalArgumentException, and input that is not a JSON object
     * makes jsonObject throw.
     */
    override fun parseJsonParams(jsonParams: String): String {
        return JsonConverter.JSON.parseToJsonElement(jsonParams).jsonObject[PARAM_TYPE]?.jsonPrimitive?.content
            ?: throw IllegalArgumentException("Missing required parameter: $PARAM_TYPE")
    }

    override suspend fun execute(
        params: String,
        javaScriptEvaluator: JavaScriptEvaluatorType
    ): BridgeActionResult<String, String> {
        // On success each update is converted to its DTO before the list is serialized, and if
        // serialization gives null the success value falls back to an empty string. On failure the
        // error is logged and wrapped in a failure response, which also falls back to an empty
        // string when it cannot be serialized.
        return getOfflineDataUpdates(params)
            .fold(
                success = { updates ->
                    BridgeActionResult.Success(
                        value = updates.map { it.toDTO() }.convertToJsonStringOrNull<List<OfflineDataUpdateDTO>>() ?: ""
                    )
                },
                failure = {
                    logError(OfflineModeSyncTag, "Error getting offline data updates from cache: ${it.message}")
                    BridgeActionResult.Failure(
                        error = BridgeFailureResponse.createdFailureResponse(it).convertToJsonStringOrNull() ?: ""
                    )
                }
            )
    }
}

/*
 * Removes one offline data entry for the current user when the web side asks through the bridge.
 * The JSON parameters are decoded into OfflineDataItemDTO, and its key is paired with the user id
 * from the current-user use case. Removal runs only when that lookup succeeds, so a failure at
 * either step ends in the same logged failure result. The companion builds instances and resolves
 * both use cases through Koin.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.dto.BridgeFailureResponse
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataItemDTO
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.RemoveOfflineDataUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.convertToJsonStringOrNull
import com.github.kittinunf.result.flatMap
import com.github.kittinunf.result.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class RemoveOfflineDataAction(
    override val jsonParams: String,
    private val removeOfflineData: RemoveOfflineDataUseCaseType,
    private val getCurrentUserUseCase: GetCurrentUserUseCaseType,
) : BridgeAction<OfflineDataItemDTO>(jsonParams) {

    companion object : KoinComponent, BridgeActionInitializer<RemoveOfflineDataAction> {

        const val TYPE = "offline.removeOfflineData"

        override fun getInstanceOf(jsonParams: String): RemoveOfflineDataAction =
            RemoveOfflineDataAction(
                jsonParams = jsonParams,
                removeOfflineData = get(),
                getCurrentUserUseCase = get(),
            )
    }

    override val type: String = TYPE

    override suspend fun execute(params: OfflineDataItemDTO, javaScriptEvaluator: JavaScriptEvaluatorType): BridgeActionResult<String, String> {
        // The map step tags the key with the user id, and flatMap skips removal if no current user
        // is found. removeOfflineData is passed waitForSynced = true. A successful removal returns
        // an empty-string payload, and any error is serialized into a failure response.
        return getCurrentUserUseCase().map {
            Pair(it.userId, params.key)
        }.flatMap { (userId, key) ->
            removeOfflineData(userId, key, waitForSynced = true)
        }.fold(
            success = {
                BridgeActionResult.Success("")
            },
            failure = {
                logError(OfflineModeSyncTag, "Error removing offline data: ${it.message}")
                BridgeActionResult.Failure(
                    error = BridgeFailureResponse.createdFailureResponse(it).convertToJsonStringOrNull() ?: ""
                )
            }
        )
    }

    /**
     * The whole parameter object is decoded into the DTO, not just one field. Text that does not
     * match OfflineDataItemDTO makes decodeFromString throw.
     */
    override fun parseJsonParams(jsonParams: String): OfflineDataItemDTO {
        return JsonConverter.JSON.decodeFromString<OfflineDataItemDTO>(jsonParams)
    }
}

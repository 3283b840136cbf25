/*
 * Handles the bridge action that commits an offline data update. The JSON parameters are decoded
 * into an OfflineDataUpdateDTO, the current user is fetched, and the DTO is turned into a domain
 * model carrying that user's id before it goes to the commit use case. Both outcomes are encoded
 * as JSON strings wrapped in a BridgeActionResult. The companion builds instances with their use
 * cases resolved from Koin.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.dto.BridgeFailureResponse
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdateDTO
import ch.beekeeper.clients.shared.sdk.components.offline.models.toDomainModel
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CommitOfflineDataUseCaseType

import com.github.kittinunf.result.flatMap
import com.github.kittinunf.result.map

import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CommitOfflineDataAction(
    override val jsonParams: String,
    private val commitOfflineData: CommitOfflineDataUseCaseType,
    private val getCurrentUserUseCase: GetCurrentUserUseCaseType
) : BridgeAction<OfflineDataUpdateDTO>(jsonParams) {

    override val type = TYPE

    override suspend fun execute(params: OfflineDataUpdateDTO, javaScriptEvaluator: JavaScriptEvaluatorType): BridgeActionResult<String, String> {
        // If the user lookup fails, flatMap skips the commit, and that error reaches the same
        // failure branch as a commit error.
        return getCurrentUserUseCase()
            .map { params.toDomainModel(it.userId) }
            .flatMap { commitOfflineData(it) }
            .fold(
                success = {
                    // The committed params are echoed back as the result
                    val json = runCatching {
                        // If encoding throws, runCatching turns it into null and orEmpty into an
                        // empty string, so Success can carry "" instead of failing.
                        JsonConverter.JSON.encodeToString(params)
                    }.getOrNull()
                    BridgeActionResult.Success(json.orEmpty())
                },
                failure = {
                    val message = it.message
                    logError(tag = OfflineModeSyncTag, message = "Error committing offline data update to cache: $message")
                    val errorResult = BridgeFailureResponse.createdFailureResponse(it)
                    val json = runCatching {
                        // As on success, an encoding failure here yields an empty Failure payload
                        // rather than an exception.
                        JsonConverter.JSON.encodeToString(errorResult)
                    }.getOrNull()
                    BridgeActionResult.Failure(json.orEmpty())
                }
            )
    }

    /**
     * Nothing here catches decode errors, so malformed JSON or missing fields throw from this
     * call.
     */
    override fun parseJsonParams(jsonParams: String): OfflineDataUpdateDTO {
        return JsonConverter.JSON.decodeFromString<OfflineDataUpdateDTO>(jsonParams)
    }

    companion object : KoinComponent, BridgeActionInitializer<CommitOfflineDataAction> {

        const val TYPE = "offline.commitOfflineData"

        /**
         * Both get() calls resolve from Koin when this runs, so both use cases must already be
         * registered.
         */
        override fun getInstanceOf(jsonParams: String): CommitOfflineDataAction {
            return CommitOfflineDataAction(
                jsonParams = jsonParams,
                commitOfflineData = get(),
                getCurrentUserUseCase = get()
            )
        }
    }
}

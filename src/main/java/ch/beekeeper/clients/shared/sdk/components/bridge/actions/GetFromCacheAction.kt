/*
 * Answers a bridge request for the cached copy of a resource URL by returning its body as Base64
 * with the stored headers and response code. The JSON params are reduced to the resourceUrl
 * string. execute then resolves the current user, looks up the cached file for that URL and user,
 * and turns the outcome into a serialized success payload or a logged, serialized failure payload.
 * The companion builds instances from Koin.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge.actions

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.dto.BridgeFailureResponse
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.models.CachedFile
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.GetCachedFileUseCaseType
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.flatMap
import com.github.kittinunf.result.map
import io.ktor.util.encodeBase64
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class GetFromCacheAction(
    override val jsonParams: String,
    private val getCachedFile: GetCachedFileUseCaseType,
    private val getCurrentUserUseCase: GetCurrentUserUseCaseType,
) : BridgeAction<String>(jsonParams) {

    override val type: String = TYPE

    /**
     * Only the resourceUrl field is read, so {"resourceUrl":"a"} yields "a", while {} throws
     * IllegalArgumentException because the key is absent.
     */
    override fun parseJsonParams(jsonParams: String): String {
        return JsonConverter.JSON.parseToJsonElement(jsonParams)
            .jsonObject[PARAM_RESOURCE_URL]
            ?.jsonPrimitive
            ?.content ?: throw IllegalArgumentException("Missing required parameter: $PARAM_RESOURCE_URL")
    }

    /**
     * Both branches encode their payload to JSON, and if encoding throws, the payload becomes an
     * empty string instead of the exception propagating.
     */
    override suspend fun execute(params: String, javaScriptEvaluator: JavaScriptEvaluatorType): BridgeActionResult<String, String> {
        // The cache lookup runs only when the current user resolves; a failure there skips the
        // lookup and goes straight to the failure branch.
        return getCurrentUserUseCase().flatMap { currentUser ->
            getCachedFile(params, currentUser.userId)
        }
            .map { cachedFile -> cachedFile.toBridgeResponse() }
            .fold(
                { response ->
                    BridgeActionResult.Success(runCatching { JsonConverter.JSON.encodeToString(response) }.getOrNull().orEmpty())
                },
                { error ->
                    logError(tag = OfflineModeSyncTag, message = "Error getting value from cache: ${error.message}")
                    val response = BridgeFailureResponse.createdFailureResponse(error)
                    // The failure payload is built from the same error that was logged just above.
                    BridgeActionResult.Failure(runCatching { JsonConverter.JSON.encodeToString(response) }.getOrNull().orEmpty())
                },
            )
    }

    /**
     * A file without content raises IllegalStateException through error(); otherwise headers and
     * response code are copied from its metadata unchanged.
     */
    private fun CachedFile.toBridgeResponse(): SuccessResponse {
        return SuccessResponse(
            data = content?.encodeBase64() ?: error("Content is null - probably a directory"),
            headers = metadata.headers,
            responseCode = metadata.responseCode,
        )
    }

    /**
     * The property names become the JSON keys returned to the JavaScript side.
     */
    @Serializable
    data class SuccessResponse(
        val data: String,
        val headers: Map<String, List<String>>,
        val responseCode: Int,
    )

    companion object : BridgeActionInitializer<GetFromCacheAction>, KoinComponent {

        /**
         * Both use cases are resolved from Koin on every call, so they must be registered before
         * any action is built.
         */
        override fun getInstanceOf(jsonParams: String): GetFromCacheAction {
            return GetFromCacheAction(
                jsonParams = jsonParams,
                getCachedFile = get(),
                getCurrentUserUseCase = get(),
            )
        }

        private const val PARAM_RESOURCE_URL = "resourceUrl"

        /**
         * Identifier this action reports through its type property.
         */
        const val TYPE = "offline.getFromCache"
    }
}

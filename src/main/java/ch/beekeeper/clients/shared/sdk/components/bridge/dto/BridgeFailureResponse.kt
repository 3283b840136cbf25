package ch.beekeeper.clients.shared.sdk.components.bridge.dto

import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter

import java.io.FileNotFoundException

import kotlin.reflect.KClass

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * Payload returned to the JavaScript side on failure; the defaults apply only when fields are
 * omitted, since the factory always sets both.
 */
@Serializable
internal data class BridgeFailureResponse(
    /**
     * The error code is used to identify the error in the calling code.
     * The error code is set to 500 by default.
     */
    val code: Int = GENERIC_ERROR_CODE,

    /**
     * The error message is used to provide a human readable error message.
     * The error message is set to "An error occurred" by default.
     */
    val message: String = GENERIC_ERROR_MESSAGE,
) {
    companion object {
        /**
         * Matches the exact runtime class, so a subclass of FileNotFoundException maps to 500, not
         * 404. A null message becomes "", never the default message.
         */
        fun createdFailureResponse(error: Throwable): BridgeFailureResponse {
            return BridgeFailureResponse(
                code = KNOWN_EXCEPTIONS[error::class] ?: GENERIC_ERROR_CODE,
                message = error.message.orEmpty(),
            )
        }

        fun createFailureResponseJson(error: Throwable): String {
            val response = createdFailureResponse(error)
            // Returns an empty string rather than throwing if serialization fails.
            return runCatching { JsonConverter.JSON.encodeToString(response) }.getOrNull().orEmpty()
        }

        private const val GENERIC_ERROR_CODE = 500
        private const val NOT_FOUND_ERROR_CODE = 404
        private const val GENERIC_ERROR_MESSAGE = "An error occurred"

        /**
         * Error classes with a specific code; anything absent falls back to 500.
         */
        private val KNOWN_EXCEPTIONS = mapOf<KClass<out Throwable>, Int>(
            FileNotFoundException::class to NOT_FOUND_ERROR_CODE,
        )
    }
}

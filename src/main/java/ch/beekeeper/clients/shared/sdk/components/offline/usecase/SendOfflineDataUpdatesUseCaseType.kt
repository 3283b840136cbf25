/*
 * Declares a suspending use case that takes a JavaScript evaluator and user credentials and
 * returns Unit or a Throwable in a Result, along with the serializable shapes it exchanges.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import com.github.kittinunf.result.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface SendOfflineDataUpdatesUseCaseType {
    suspend operator fun invoke(javascriptEvaluator: JavaScriptEvaluatorType, userAuth: UserAuthDTO): Result<Unit, Throwable>

    /**
     * Serialized with the key user_id in place of userId; token keeps its own name.
     */
    @Serializable
    data class UserAuthDTO(
        val token: String,
        @SerialName("user_id") val userId: String,
    )

    @Serializable
    data class WebWorkerOutputMessageDTO(
        val payload: OfflineDataSyncResultDTO
    )

    /**
     * Because of the defaults, a message without these keys decodes as an unsuccessful sync with
     * no error text.
     */
    @Serializable
    data class OfflineDataSyncResultDTO(
        val success: Boolean = false,
        val error: String? = null
    )
}

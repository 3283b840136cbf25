/*
 * Contract for a suspending sync that needs a JavaScript evaluator supplied by the caller,
 * returning Unit or the failing Throwable.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import com.github.kittinunf.result.Result

internal interface SyncOfflineDataUseCaseType {
    suspend operator fun invoke(javaScriptEvaluator: JavaScriptEvaluatorType): Result<Unit, Throwable>
}

/*
 * Runs the pending offline data upload as worker work for the signed-in user. executeWork checks
 * the session first. It then builds the auth data from the session's API token and user id, and
 * passes it to the send use case together with the JavaScript evaluator from Params.
 */
package ch.beekeeper.sdk.core.domains.offline

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.result.assertSuccessOrThrow
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.workers.BaseParamsWorkerExecutor

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends the pending offline data updates for the authenticated user.
 */
@CoreScope
class OfflineDataSyncExecutor @Inject constructor(
    private val sendOfflineDataUpdates: SendOfflineDataUpdatesUseCaseType,
    private val userSession: UserSession,
    private val dispatcher: CoroutineDispatcher,
) : BaseParamsWorkerExecutor<OfflineDataSyncExecutor.Params>(dispatcher) {

    override suspend fun executeWork(params: Params) {
        val userId = userSession.currentUserId
        // Both checks are needed: a session that is not authenticated for the API, or a missing
        // user id, stops the sync before any credentials are read.
        if (!userSession.isAuthenticatedForApi || userId == null) {
            "User is not authenticated, cannot sync offline data".also {
                logWarn(OfflineModeSyncTag, it)
            }
            // error throws IllegalStateException, so the work fails instead of returning quietly.
            error("User is not authenticated, cannot sync offline data")
        }

        val authData = SendOfflineDataUpdatesUseCaseType.UserAuthDTO(
            token = userSession.apiCredentials.token,
            userId = userId,
        )

        // The use case result is never returned, so assertSuccessOrThrow is the only way its
        // outcome leaves this method.
        sendOfflineDataUpdates
            .invoke(params.javaScriptEvaluator, authData)
            .assertSuccessOrThrow()
    }

    data class Params(
        val javaScriptEvaluator: JavaScriptEvaluatorType,
    )
}

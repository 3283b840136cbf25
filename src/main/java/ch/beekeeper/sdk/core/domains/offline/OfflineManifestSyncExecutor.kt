/*
 * Prepares web content for offline use by calling the prepare use case with the stored user id and
 * the forceSync flag from Params, then logging the outcome. Unlike the data sync executor, a
 * failure here is only logged, not thrown, so executeWork completes normally either way.
 */
package ch.beekeeper.sdk.core.domains.offline

import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.core.utils.workers.BaseParamsWorkerExecutor

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Prepares the Web Content for offline use.
 */
@CoreScope
class OfflineManifestSyncExecutor @Inject constructor(
    private val webContentSyncProvider: Provider<PrepareWebContentForOfflineUseCaseType>,
    private val userPreferences: UserPreferences,
    private val dispatcher: CoroutineDispatcher,
) : BaseParamsWorkerExecutor<OfflineManifestSyncExecutor.Params>(dispatcher) {

    override suspend fun executeWork(params: Params) {
        // The use case is fetched from the Provider on each run rather than held from
        // construction.
        val webContentSyncResult = webContentSyncProvider.get()
            .invoke(
                userId = userPreferences.userId,
                forceSync = params.forceSync,
            )
            .toKotlinResult()

        // A Kotlin Result that is not a success always carries an exception, so the second branch
        // covers every failure and the when needs no else.
        when {
            webContentSyncResult.isSuccess -> {
                "Finished preparing Web Content for offline use".also {
                    logInfo(OfflineModeSyncTag, it)
                }
            }
            webContentSyncResult.exceptionOrNull() != null -> {
                "Failed to prepare Web Content for offline use: ${webContentSyncResult.exceptionOrNull()?.stackTraceToString()}".also {
                    logError(OfflineModeSyncTag, it)
                }
            }
        }
    }

    data class Params(val forceSync: Boolean)
}

/*
 * Runs startup work on a background coroutine and then signals that it is done. start launches one
 * coroutine that runs the version-upgrade actions, the temporary-reaction cleanup and the offline
 * sync setup in that order, then emits on completionSignal.
 */
package ch.beekeeper.sdk.ui.utils.initialization

import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType
import ch.beekeeper.sdk.core.domains.streams.posts.usecases.CleanTemporaryPostReactionsUseCase
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@UIScope
class BackgroundAppInitializer @Inject constructor(
    private val ioScope: CoroutineScope,
    private val versionUpgradeActionsExecutor: VersionUpgradeActionsExecutorType,
    private val cleanTemporaryPostReactionsUseCase: CleanTemporaryPostReactionsUseCase,
    private val offlineModeSyncManager: OfflineModeSyncManager,
) {
    /**
     * replay = 1 lets a collector that subscribes after completion still receive the signal.
     * DROP_OLDEST keeps emit from suspending.
     */
    private val _completionSignal = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val completionSignal: SharedFlow<Unit> = _completionSignal.asSharedFlow()

    fun start() {
        ioScope.launch {
            versionUpgradeActionsExecutor.execute()
            cleanTemporaryPostReactionsUseCase()
            offlineModeSyncManager.init()
            // This is reached only if the three steps above finish without throwing. A failure in
            // any of them leaves completionSignal silent.
            _completionSignal.emit(Unit)
        }
    }
}

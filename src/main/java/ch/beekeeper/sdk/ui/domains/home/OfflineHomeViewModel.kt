/*
 * Builds the shared offline home view model from injected services, with the connectivity service
 * acting as its network monitor.
 */
package ch.beekeeper.sdk.ui.domains.home

import ch.beekeeper.clients.shared.sdk.components.home.CommonOfflineHomeViewModel
import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failing child coroutine from cancelling the rest; the offline-mode flag
 * is read only once, at construction.
 */
class OfflineHomeViewModel @Inject constructor(
    getCurrentUserUseCase: GetCurrentUserUseCaseType,
    featureFlags: FeatureFlags,
    connectivityService: ConnectivityService,
    private val mainDispatcher: CoroutineDispatcher,
) : CommonOfflineHomeViewModel(
    getCurrentUserUseCase = getCurrentUserUseCase,
    scope = CoroutineScope(SupervisorJob() + mainDispatcher),
    networkMonitor = connectivityService,
    isOfflineModeEnabled = featureFlags.isOfflineModeEnabled(),
)

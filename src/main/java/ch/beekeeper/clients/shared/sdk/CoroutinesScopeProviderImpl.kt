/*
 * Builds a main-dispatcher scope and an IO-dispatcher scope. Each has its own SupervisorJob, so a
 * failing child cancels neither its siblings nor the scope.
 */
package ch.beekeeper.clients.shared.sdk

import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal class CoroutinesScopeProviderImpl(
  dispatcherProvider: DispatcherProviderType,
) : CoroutinesScopeProviderType {
  override val appMainScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
  override val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)
}

/*
 * Contract for the shared main-thread and IO coroutine scopes.
 */
package ch.beekeeper.clients.shared.sdk

import kotlinx.coroutines.CoroutineScope

public interface CoroutinesScopeProviderType {
  public val appMainScope: CoroutineScope
  public val ioScope: CoroutineScope
}

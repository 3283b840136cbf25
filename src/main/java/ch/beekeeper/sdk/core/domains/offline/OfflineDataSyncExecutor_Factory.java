/*
 * Supplies OfflineDataSyncExecutor objects to Dagger from three providers: the offline data update
 * use case, the user session and a coroutine dispatcher. The providers are held from construction
 * and are resolved only when get() runs, which then hands the three values to newInstance for the
 * actual constructor call.
 */
package ch.beekeeper.sdk.core.domains.offline;

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType;
import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OfflineDataSyncExecutor_Factory implements Factory<OfflineDataSyncExecutor> {
  private final Provider<SendOfflineDataUpdatesUseCaseType> sendOfflineDataUpdatesProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OfflineDataSyncExecutor_Factory(
      Provider<SendOfflineDataUpdatesUseCaseType> sendOfflineDataUpdatesProvider,
      Provider<UserSession> userSessionProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sendOfflineDataUpdatesProvider = sendOfflineDataUpdatesProvider;
    this.userSessionProvider = userSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OfflineDataSyncExecutor get() {
    // Every call resolves all three providers afresh and builds a new executor, so no executor is
    // cached here; the argument order must match the executor constructor.
    return newInstance(sendOfflineDataUpdatesProvider.get(), userSessionProvider.get(), dispatcherProvider.get());
  }

  public static OfflineDataSyncExecutor_Factory create(
      Provider<SendOfflineDataUpdatesUseCaseType> sendOfflineDataUpdatesProvider,
      Provider<UserSession> userSessionProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OfflineDataSyncExecutor_Factory(sendOfflineDataUpdatesProvider, userSessionProvider, dispatcherProvider);
  }

  /**
   * Builds an executor from already resolved values, without going through any provider.
   */
  public static OfflineDataSyncExecutor newInstance(
      SendOfflineDataUpdatesUseCaseType sendOfflineDataUpdates, UserSession userSession,
      CoroutineDispatcher dispatcher) {
    return new OfflineDataSyncExecutor(sendOfflineDataUpdates, userSession, dispatcher);
  }
}

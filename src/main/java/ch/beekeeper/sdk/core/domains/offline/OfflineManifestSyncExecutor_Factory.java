/*
 * Supplies OfflineManifestSyncExecutor objects to Dagger from a web content preparation use case
 * provider, user preferences and a coroutine dispatcher. Unlike the other two dependencies, the
 * use case provider is not resolved in get(). The Provider object itself is passed through
 * newInstance into the executor, which can then obtain the use case whenever it calls get() on it.
 */
package ch.beekeeper.sdk.core.domains.offline;

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType;
import ch.beekeeper.sdk.core.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OfflineManifestSyncExecutor_Factory implements Factory<OfflineManifestSyncExecutor> {
  private final Provider<PrepareWebContentForOfflineUseCaseType> webContentSyncProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OfflineManifestSyncExecutor_Factory(
      Provider<PrepareWebContentForOfflineUseCaseType> webContentSyncProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.webContentSyncProvider = webContentSyncProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OfflineManifestSyncExecutor get() {
    // Only user preferences and the dispatcher are resolved here; webContentSyncProvider goes in
    // unresolved, matching the Provider parameter of newInstance.
    return newInstance(webContentSyncProvider, userPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static OfflineManifestSyncExecutor_Factory create(
      Provider<PrepareWebContentForOfflineUseCaseType> webContentSyncProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OfflineManifestSyncExecutor_Factory(webContentSyncProvider, userPreferencesProvider, dispatcherProvider);
  }

  /**
   * Takes the use case as a Provider, so a caller holding a resolved use case must still wrap it
   * in one.
   */
  public static OfflineManifestSyncExecutor newInstance(
      Provider<PrepareWebContentForOfflineUseCaseType> webContentSyncProvider,
      UserPreferences userPreferences, CoroutineDispatcher dispatcher) {
    return new OfflineManifestSyncExecutor(webContentSyncProvider, userPreferences, dispatcher);
  }
}

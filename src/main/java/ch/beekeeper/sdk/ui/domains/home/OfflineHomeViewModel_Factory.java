/*
 * Supplies OfflineHomeViewModel objects, wiring in a use case for the current user, feature flags,
 * a connectivity service and a coroutine dispatcher. The four providers are stored once at
 * construction; each get call resolves all of them and forwards the values to newInstance, which
 * is the only place here that calls the view model constructor.
 */
package ch.beekeeper.sdk.ui.domains.home;

import ch.beekeeper.clients.shared.sdk.components.home.GetCurrentUserUseCaseType;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OfflineHomeViewModel_Factory implements Factory<OfflineHomeViewModel> {
  private final Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * The dispatcher is taken as a plain CoroutineDispatcher, so which dispatcher the view model
   * actually uses is decided by the binding behind this provider, not by this class.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public OfflineHomeViewModel_Factory(Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public OfflineHomeViewModel get() {
    // Providers are resolved in constructor order and none of the results is cached, so a fresh
    // ConnectivityService or FeatureFlags appears only if their bindings create one per request.
    return newInstance(getCurrentUserUseCaseProvider.get(), featureFlagsProvider.get(), connectivityServiceProvider.get(), mainDispatcherProvider.get());
  }

  public static OfflineHomeViewModel_Factory create(
      Provider<GetCurrentUserUseCaseType> getCurrentUserUseCaseProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new OfflineHomeViewModel_Factory(getCurrentUserUseCaseProvider, featureFlagsProvider, connectivityServiceProvider, mainDispatcherProvider);
  }

  public static OfflineHomeViewModel newInstance(GetCurrentUserUseCaseType getCurrentUserUseCase,
      FeatureFlags featureFlags, ConnectivityService connectivityService,
      CoroutineDispatcher mainDispatcher) {
    return new OfflineHomeViewModel(getCurrentUserUseCase, featureFlags, connectivityService, mainDispatcher);
  }
}

/*
 * Builds PeriodicClientConfigUpdater objects for dependency injection from six held Providers: an
 * Android Context, a coroutine dispatcher named for I/O, feature flags, the UserSession, a
 * connectivity service and the use case that fetches and stores client config. create() and the
 * constructor only store the providers, and nothing is resolved until get(). get() pulls one value
 * from each provider and passes them by position to newInstance, which calls the updater's
 * constructor. The constructor, create() and newInstance all take the parameters in the same
 * order, and that order must stay aligned with the updater's constructor.
 */
package ch.beekeeper.sdk.core.authentication;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PeriodicClientConfigUpdater_Factory implements Factory<PeriodicClientConfigUpdater> {
  private final Provider<Context> contextProvider;

  /**
   * Named for I/O; the dispatcher it yields is passed unchanged as the updater's second argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<FetchAndStoreClientConfigUseCase> fetchAndStoreClientConfigUseCaseProvider;

  public PeriodicClientConfigUpdater_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<FetchAndStoreClientConfigUseCase> fetchAndStoreClientConfigUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.userSessionProvider = userSessionProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.fetchAndStoreClientConfigUseCaseProvider = fetchAndStoreClientConfigUseCaseProvider;
  }

  @Override
  public PeriodicClientConfigUpdater get() {
    // Providers are resolved left to right in parameter order, context first and the use case
    // last. A null provider would throw here rather than at construction, since the constructor
    // only stores them.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), featureFlagsProvider.get(), userSessionProvider.get(), connectivityServiceProvider.get(), fetchAndStoreClientConfigUseCaseProvider.get());
  }

  public static PeriodicClientConfigUpdater_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<UserSession> userSessionProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<FetchAndStoreClientConfigUseCase> fetchAndStoreClientConfigUseCaseProvider) {
    return new PeriodicClientConfigUpdater_Factory(contextProvider, ioDispatcherProvider, featureFlagsProvider, userSessionProvider, connectivityServiceProvider, fetchAndStoreClientConfigUseCaseProvider);
  }

  public static PeriodicClientConfigUpdater newInstance(Context context,
      CoroutineDispatcher ioDispatcher, FeatureFlags featureFlags, UserSession userSession,
      ConnectivityService connectivityService,
      FetchAndStoreClientConfigUseCase fetchAndStoreClientConfigUseCase) {
    return new PeriodicClientConfigUpdater(context, ioDispatcher, featureFlags, userSession, connectivityService, fetchAndStoreClientConfigUseCase);
  }
}

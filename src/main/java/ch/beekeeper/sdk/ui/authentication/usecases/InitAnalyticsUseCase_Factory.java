/*
 * Supplies InitAnalyticsUseCase objects from nine stored providers: configuration, analytics, the
 * Android Context, feature flags, current-user and cached client-config lookups, the session, the
 * app lock controller and a coroutine dispatcher. Nothing is resolved until get(), which asks
 * every provider in turn and passes the results to newInstance. newInstance then calls the use
 * case constructor with them in the same order. Arguments are matched by position, so any
 * reordering of parameters must be made in get(), create, newInstance and the constructor
 * together.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.config.BeekeeperConfig;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase;
import ch.beekeeper.sdk.ui.pincode.AppLockController;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InitAnalyticsUseCase_Factory implements Factory<InitAnalyticsUseCase> {
  private final Provider<BeekeeperConfig> beekeeperConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The Context is whichever one the provider yields; this class does not choose between an
   * application context and an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider;

  private final Provider<UserSession> sessionProvider;

  private final Provider<AppLockController> appLockControllerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InitAnalyticsUseCase_Factory(Provider<BeekeeperConfig> beekeeperConfigProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider,
      Provider<UserSession> sessionProvider,
      Provider<AppLockController> appLockControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.beekeeperConfigProvider = beekeeperConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.getClientConfigFromCacheUseCaseProvider = getClientConfigFromCacheUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.appLockControllerProvider = appLockControllerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InitAnalyticsUseCase get() {
    // All nine providers are resolved on every call, in field order, so each call can construct
    // new dependencies if those providers do; a provider that throws stops the rest, and no use
    // case is returned.
    return newInstance(beekeeperConfigProvider.get(), analyticsProvider.get(), contextProvider.get(), featureFlagsProvider.get(), getCurrentUserUseCaseProvider.get(), getClientConfigFromCacheUseCaseProvider.get(), sessionProvider.get(), appLockControllerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same effect as the constructor, offered as a static entry point that takes the same nine
   * providers.
   */
  public static InitAnalyticsUseCase_Factory create(
      Provider<BeekeeperConfig> beekeeperConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider, Provider<FeatureFlags> featureFlagsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider,
      Provider<UserSession> sessionProvider, Provider<AppLockController> appLockControllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InitAnalyticsUseCase_Factory(beekeeperConfigProvider, analyticsProvider, contextProvider, featureFlagsProvider, getCurrentUserUseCaseProvider, getClientConfigFromCacheUseCaseProvider, sessionProvider, appLockControllerProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from values already in hand, with no provider lookups; get() routes
   * through here.
   */
  public static InitAnalyticsUseCase newInstance(BeekeeperConfig beekeeperConfig,
      Analytics analytics, Context context, FeatureFlags featureFlags,
      GetCurrentUserUseCase getCurrentUserUseCase,
      GetClientConfigFromCacheUseCase getClientConfigFromCacheUseCase, UserSession session,
      AppLockController appLockController, CoroutineDispatcher dispatcher) {
    return new InitAnalyticsUseCase(beekeeperConfig, analytics, context, featureFlags, getCurrentUserUseCase, getClientConfigFromCacheUseCase, session, appLockController, dispatcher);
  }
}

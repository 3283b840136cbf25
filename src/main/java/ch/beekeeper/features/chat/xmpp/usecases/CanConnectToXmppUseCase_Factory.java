/*
 * Builds CanConnectToXmppUseCase objects for Dagger from three providers: feature flags, the
 * client config observer and an Rx scheduler provider. The providers are stored at construction
 * and are resolved only when get() runs. Each get() call then reads all three and passes them to
 * newInstance, which calls the use case constructor directly.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanConnectToXmppUseCase_Factory implements Factory<CanConnectToXmppUseCase> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<ClientConfigObserver> clientConfigObserverProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CanConnectToXmppUseCase_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.clientConfigObserverProvider = clientConfigObserverProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CanConnectToXmppUseCase get() {
    // Each call resolves the providers afresh, left to right, and constructs a new use case.
    // Whether the dependencies themselves are shared depends on how those providers are bound.
    return newInstance(featureFlagsProvider.get(), clientConfigObserverProvider.get(), schedulerProvider.get());
  }

  public static CanConnectToXmppUseCase_Factory create(
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<ClientConfigObserver> clientConfigObserverProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CanConnectToXmppUseCase_Factory(featureFlagsProvider, clientConfigObserverProvider, schedulerProvider);
  }

  public static CanConnectToXmppUseCase newInstance(FeatureFlags featureFlags,
      ClientConfigObserver clientConfigObserver, SchedulerProvider schedulerProvider) {
    return new CanConnectToXmppUseCase(featureFlags, clientConfigObserver, schedulerProvider);
  }
}

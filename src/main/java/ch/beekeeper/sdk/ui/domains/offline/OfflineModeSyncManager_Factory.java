/*
 * Supplies OfflineModeSyncManager instances to the Dagger graph from ten dependencies held as
 * javax.inject Providers. Among them are an OfflineModeSyncInitiator and a ServiceWorkerInstaller,
 * the types the other factories in this package construct, plus the nested
 * PeriodicOfflineModeWorker.Starter type. The constructor and create() only record the providers;
 * get() resolves all ten in order and passes them to newInstance(), which calls the manager's
 * constructor. No state carries over between calls, so each get() yields a new manager.
 */
package ch.beekeeper.sdk.ui.domains.offline;

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PurgeOfflineManifestsDataUseCaseType;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.featureflags.FeatureFlagsChangeObserver;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.domains.offline.workers.PeriodicOfflineModeWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * A single factory object can be asked for any number of managers, since it holds only providers
 * and never a built manager.
 */
public final class OfflineModeSyncManager_Factory implements Factory<OfflineModeSyncManager> {
  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider;

  private final Provider<PurgeOfflineManifestsDataUseCaseType> purgeOfflineManifestsDataProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Because this is a Provider, the initiator is resolved only inside get(), so building this
   * factory does not itself resolve an initiator or any of its dependencies.
   */
  private final Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

  private final Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider;

  private final Provider<PeriodicOfflineModeWorker.Starter> periodicOfflineModeWorkerStarterProvider;

  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<Clock> clockProvider;

  /**
   * This is the only CoroutineScope dependency here. Unlike the initiator's factory, there is no
   * second scope provider of the same type that could be mixed up with it.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Keeps the provider references exactly as given; nothing is called or validated until get().
   */
  public OfflineModeSyncManager_Factory(Provider<FeatureFlags> featureFlagsProvider,
      Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider,
      Provider<PurgeOfflineManifestsDataUseCaseType> purgeOfflineManifestsDataProvider,
      Provider<UserSession> userSessionProvider,
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider,
      Provider<PeriodicOfflineModeWorker.Starter> periodicOfflineModeWorkerStarterProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<Clock> clockProvider, Provider<CoroutineScope> ioScopeProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.featureFlagsChangeObserverProvider = featureFlagsChangeObserverProvider;
    this.purgeOfflineManifestsDataProvider = purgeOfflineManifestsDataProvider;
    this.userSessionProvider = userSessionProvider;
    this.offlineModeSyncInitiatorProvider = offlineModeSyncInitiatorProvider;
    this.serviceWorkerInstallerProvider = serviceWorkerInstallerProvider;
    this.periodicOfflineModeWorkerStarterProvider = periodicOfflineModeWorkerStarterProvider;
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.clockProvider = clockProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public OfflineModeSyncManager get() {
    // Resolves the ten providers once each, in declaration order, so any provider with side
    // effects on get() runs in that order. A throwing provider aborts construction before the
    // manager exists.
    return newInstance(featureFlagsProvider.get(), featureFlagsChangeObserverProvider.get(), purgeOfflineManifestsDataProvider.get(), userSessionProvider.get(), offlineModeSyncInitiatorProvider.get(), serviceWorkerInstallerProvider.get(), periodicOfflineModeWorkerStarterProvider.get(), loadAllAccountsDetailsUseCaseProvider.get(), clockProvider.get(), ioScopeProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point with the same parameter order.
   */
  public static OfflineModeSyncManager_Factory create(Provider<FeatureFlags> featureFlagsProvider,
      Provider<FeatureFlagsChangeObserver> featureFlagsChangeObserverProvider,
      Provider<PurgeOfflineManifestsDataUseCaseType> purgeOfflineManifestsDataProvider,
      Provider<UserSession> userSessionProvider,
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<ServiceWorkerInstaller> serviceWorkerInstallerProvider,
      Provider<PeriodicOfflineModeWorker.Starter> periodicOfflineModeWorkerStarterProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<Clock> clockProvider, Provider<CoroutineScope> ioScopeProvider) {
    return new OfflineModeSyncManager_Factory(featureFlagsProvider, featureFlagsChangeObserverProvider, purgeOfflineManifestsDataProvider, userSessionProvider, offlineModeSyncInitiatorProvider, serviceWorkerInstallerProvider, periodicOfflineModeWorkerStarterProvider, loadAllAccountsDetailsUseCaseProvider, clockProvider, ioScopeProvider);
  }

  /**
   * Takes the resolved values directly. The parameter named purgeOfflineManifestsDataUseCase
   * receives the value that get() obtains from purgeOfflineManifestsDataProvider.
   */
  public static OfflineModeSyncManager newInstance(FeatureFlags featureFlags,
      FeatureFlagsChangeObserver featureFlagsChangeObserver,
      PurgeOfflineManifestsDataUseCaseType purgeOfflineManifestsDataUseCase,
      UserSession userSession, OfflineModeSyncInitiator offlineModeSyncInitiator,
      ServiceWorkerInstaller serviceWorkerInstaller,
      PeriodicOfflineModeWorker.Starter periodicOfflineModeWorkerStarter,
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase, Clock clock,
      CoroutineScope ioScope) {
    // Arguments are passed positionally in the order the OfflineModeSyncManager constructor
    // expects, with featureFlags first and ioScope last.
    return new OfflineModeSyncManager(featureFlags, featureFlagsChangeObserver, purgeOfflineManifestsDataUseCase, userSession, offlineModeSyncInitiator, serviceWorkerInstaller, periodicOfflineModeWorkerStarter, loadAllAccountsDetailsUseCase, clock, ioScope);
  }
}

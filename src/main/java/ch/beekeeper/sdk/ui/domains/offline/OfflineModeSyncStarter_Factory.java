/*
 * Produces OfflineModeSyncStarter instances from seven dependencies: job and work scheduling
 * helpers, connectivity, feature flags, the manifest and data sync executors, and an app lifecycle
 * observer. Providers are stored at construction, resolved once each per get() call, and handed to
 * newInstance(), which builds a new starter every time.
 */
package ch.beekeeper.sdk.ui.domains.offline;

import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;
import ch.beekeeper.sdk.core.utils.workers.JobServiceUtil;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One factory can serve many requests; it holds only the providers and never a built starter.
 */
public final class OfflineModeSyncStarter_Factory implements Factory<OfflineModeSyncStarter> {
  private final Provider<JobServiceUtil> jobServiceUtilProvider;

  private final Provider<WorkUtil> workUtilProvider;

  private final Provider<ConnectivityService> networkProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

  private final Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Stores all seven providers without checks; a null one surfaces only as a NullPointerException
   * in get().
   */
  public OfflineModeSyncStarter_Factory(Provider<JobServiceUtil> jobServiceUtilProvider,
      Provider<WorkUtil> workUtilProvider, Provider<ConnectivityService> networkProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.jobServiceUtilProvider = jobServiceUtilProvider;
    this.workUtilProvider = workUtilProvider;
    this.networkProvider = networkProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.offlineManifestSyncExecutorProvider = offlineManifestSyncExecutorProvider;
    this.offlineDataSyncExecutorProvider = offlineDataSyncExecutorProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public OfflineModeSyncStarter get() {
    // Each call resolves every provider again, so a starter built later receives whatever those
    // providers return at that moment rather than values captured when the factory was created.
    return newInstance(jobServiceUtilProvider.get(), workUtilProvider.get(), networkProvider.get(), featureFlagsProvider.get(), offlineManifestSyncExecutorProvider.get(), offlineDataSyncExecutorProvider.get(), appLifecycleObserverProvider.get());
  }

  /**
   * Static mirror of the constructor; returns a new factory each time.
   */
  public static OfflineModeSyncStarter_Factory create(Provider<JobServiceUtil> jobServiceUtilProvider,
      Provider<WorkUtil> workUtilProvider, Provider<ConnectivityService> networkProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new OfflineModeSyncStarter_Factory(jobServiceUtilProvider, workUtilProvider, networkProvider, featureFlagsProvider, offlineManifestSyncExecutorProvider, offlineDataSyncExecutorProvider, appLifecycleObserverProvider);
  }

  /**
   * Direct construction path with no provider lookups; get() delegates here.
   */
  public static OfflineModeSyncStarter newInstance(JobServiceUtil jobServiceUtil, WorkUtil workUtil,
      ConnectivityService network, FeatureFlags featureFlags,
      OfflineManifestSyncExecutor offlineManifestSyncExecutor,
      OfflineDataSyncExecutor offlineDataSyncExecutor,
      AppLifecycleObserver appLifecycleObserver) {
    // Argument order must match the OfflineModeSyncStarter constructor, with jobServiceUtil first
    // and appLifecycleObserver last.
    return new OfflineModeSyncStarter(jobServiceUtil, workUtil, network, featureFlags, offlineManifestSyncExecutor, offlineDataSyncExecutor, appLifecycleObserver);
  }
}

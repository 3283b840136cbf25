/*
 * Fills the three dependency fields of a PeriodicOfflineModeWorker that already exists, instead of
 * passing them to a constructor, so the worker can be created elsewhere and completed afterwards.
 * injectMembers takes one value from each stored provider and hands it to a static setter, in the
 * order initiator, manifest executor, data executor. The static setters write the fields directly,
 * so those fields must stay visible to this package and must not be final.
 */
package ch.beekeeper.sdk.ui.domains.offline.workers;

import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodicOfflineModeWorker_MembersInjector implements MembersInjector<PeriodicOfflineModeWorker> {
  private final Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

  private final Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

  private final Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

  public PeriodicOfflineModeWorker_MembersInjector(
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider) {
    this.offlineModeSyncInitiatorProvider = offlineModeSyncInitiatorProvider;
    this.offlineManifestSyncExecutorProvider = offlineManifestSyncExecutorProvider;
    this.offlineDataSyncExecutorProvider = offlineDataSyncExecutorProvider;
  }

  /**
   * Does the same as the public constructor but returns the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PeriodicOfflineModeWorker> create(
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider) {
    return new PeriodicOfflineModeWorker_MembersInjector(offlineModeSyncInitiatorProvider, offlineManifestSyncExecutorProvider, offlineDataSyncExecutorProvider);
  }

  @Override
  public void injectMembers(PeriodicOfflineModeWorker instance) {
    injectOfflineModeSyncInitiator(instance, offlineModeSyncInitiatorProvider.get());
    injectOfflineManifestSyncExecutor(instance, offlineManifestSyncExecutorProvider.get());
    injectOfflineDataSyncExecutor(instance, offlineDataSyncExecutorProvider.get());
  }

  /**
   * Static so that a caller can set this one field alone, with a value it already has, without
   * building the injector.
   */
  public static void injectOfflineModeSyncInitiator(PeriodicOfflineModeWorker instance,
      OfflineModeSyncInitiator offlineModeSyncInitiator) {
    instance.offlineModeSyncInitiator = offlineModeSyncInitiator;
  }

  public static void injectOfflineManifestSyncExecutor(PeriodicOfflineModeWorker instance,
      OfflineManifestSyncExecutor offlineManifestSyncExecutor) {
    instance.offlineManifestSyncExecutor = offlineManifestSyncExecutor;
  }

  public static void injectOfflineDataSyncExecutor(PeriodicOfflineModeWorker instance,
      OfflineDataSyncExecutor offlineDataSyncExecutor) {
    instance.offlineDataSyncExecutor = offlineDataSyncExecutor;
  }
}

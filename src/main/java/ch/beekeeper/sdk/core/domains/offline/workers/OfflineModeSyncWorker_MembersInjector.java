/*
 * Performs field injection into an OfflineModeSyncWorker, writing a notification creator, the
 * manifest and data sync executors and a WorkUtil into an existing worker. The constructor or
 * create stores four providers. injectMembers then resolves each one and passes it to the matching
 * static setter, in a fixed order ending with workUtil. Unlike the service injector, nothing is
 * delegated to a base class injector, so every injected field is set here.
 */
package ch.beekeeper.sdk.core.domains.offline.workers;

import ch.beekeeper.sdk.core.domains.offline.OfflineDataSyncExecutor;
import ch.beekeeper.sdk.core.domains.offline.OfflineManifestSyncExecutor;
import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineModeSyncWorker_MembersInjector implements MembersInjector<OfflineModeSyncWorker> {
  private final Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider;

  private final Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

  private final Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

  private final Provider<WorkUtil> workUtilProvider;

  public OfflineModeSyncWorker_MembersInjector(
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider,
      Provider<WorkUtil> workUtilProvider) {
    this.systemNotificationsCreatorProvider = systemNotificationsCreatorProvider;
    this.offlineManifestSyncExecutorProvider = offlineManifestSyncExecutorProvider;
    this.offlineDataSyncExecutorProvider = offlineDataSyncExecutorProvider;
    this.workUtilProvider = workUtilProvider;
  }

  public static MembersInjector<OfflineModeSyncWorker> create(
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider,
      Provider<WorkUtil> workUtilProvider) {
    return new OfflineModeSyncWorker_MembersInjector(systemNotificationsCreatorProvider, offlineManifestSyncExecutorProvider, offlineDataSyncExecutorProvider, workUtilProvider);
  }

  @Override
  public void injectMembers(OfflineModeSyncWorker instance) {
    injectSystemNotificationsCreator(instance, systemNotificationsCreatorProvider.get());
    injectOfflineManifestSyncExecutor(instance, offlineManifestSyncExecutorProvider.get());
    injectOfflineDataSyncExecutor(instance, offlineDataSyncExecutorProvider.get());
    injectWorkUtil(instance, workUtilProvider.get());
  }

  /**
   * The static setters assign fields directly without checks and can be used alone to inject a
   * single field, for instance when only part of a worker must be set.
   */
  public static void injectSystemNotificationsCreator(OfflineModeSyncWorker instance,
      SystemNotificationsCreator systemNotificationsCreator) {
    instance.systemNotificationsCreator = systemNotificationsCreator;
  }

  public static void injectOfflineManifestSyncExecutor(OfflineModeSyncWorker instance,
      OfflineManifestSyncExecutor offlineManifestSyncExecutor) {
    instance.offlineManifestSyncExecutor = offlineManifestSyncExecutor;
  }

  public static void injectOfflineDataSyncExecutor(OfflineModeSyncWorker instance,
      OfflineDataSyncExecutor offlineDataSyncExecutor) {
    instance.offlineDataSyncExecutor = offlineDataSyncExecutor;
  }

  public static void injectWorkUtil(OfflineModeSyncWorker instance, WorkUtil workUtil) {
    // workUtil is set last, so any code in the worker that reads it must run after injectMembers
    // has returned.
    instance.workUtil = workUtil;
  }
}

/*
 * Performs field injection into an OfflineModeSyncService: injectMembers resolves five providers
 * and writes the results into fields of a service that has already been constructed. The two
 * coroutine dispatchers belong to the BaseUserInitiatedJobService part and are set through that
 * class's injector. The notification creator and the manifest and data sync executors are assigned
 * directly by the static methods below. Those static setters can also be called on their own, one
 * field at a time.
 */
package ch.beekeeper.sdk.core.domains.offline;

import ch.beekeeper.sdk.core.pushnotifications.SystemNotificationsCreator;
import ch.beekeeper.sdk.core.utils.workers.BaseUserInitiatedJobService_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OfflineModeSyncService_MembersInjector implements MembersInjector<OfflineModeSyncService> {
  /**
   * The io and main dispatcher providers share the type CoroutineDispatcher, so only their
   * position in the constructor and in create keeps them apart; swapping the two arguments still
   * compiles but gives the service the other dispatcher for each role.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider;

  private final Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider;

  private final Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider;

  public OfflineModeSyncService_MembersInjector(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.systemNotificationsCreatorProvider = systemNotificationsCreatorProvider;
    this.offlineManifestSyncExecutorProvider = offlineManifestSyncExecutorProvider;
    this.offlineDataSyncExecutorProvider = offlineDataSyncExecutorProvider;
  }

  public static MembersInjector<OfflineModeSyncService> create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SystemNotificationsCreator> systemNotificationsCreatorProvider,
      Provider<OfflineManifestSyncExecutor> offlineManifestSyncExecutorProvider,
      Provider<OfflineDataSyncExecutor> offlineDataSyncExecutorProvider) {
    return new OfflineModeSyncService_MembersInjector(ioDispatcherProvider, mainDispatcherProvider, systemNotificationsCreatorProvider, offlineManifestSyncExecutorProvider, offlineDataSyncExecutorProvider);
  }

  @Override
  public void injectMembers(OfflineModeSyncService instance) {
    // Base class fields are filled first, then this class's own. Each get() here is evaluated once
    // per call, so injecting a second service resolves every provider again.
    BaseUserInitiatedJobService_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    BaseUserInitiatedJobService_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectSystemNotificationsCreator(instance, systemNotificationsCreatorProvider.get());
    injectOfflineManifestSyncExecutor(instance, offlineManifestSyncExecutorProvider.get());
    injectOfflineDataSyncExecutor(instance, offlineDataSyncExecutorProvider.get());
  }

  public static void injectSystemNotificationsCreator(OfflineModeSyncService instance,
      SystemNotificationsCreator systemNotificationsCreator) {
    // Direct assignment requires the field to be visible from this package; no null check is made,
    // so a null argument leaves the field null.
    instance.systemNotificationsCreator = systemNotificationsCreator;
  }

  public static void injectOfflineManifestSyncExecutor(OfflineModeSyncService instance,
      OfflineManifestSyncExecutor offlineManifestSyncExecutor) {
    instance.offlineManifestSyncExecutor = offlineManifestSyncExecutor;
  }

  public static void injectOfflineDataSyncExecutor(OfflineModeSyncService instance,
      OfflineDataSyncExecutor offlineDataSyncExecutor) {
    instance.offlineDataSyncExecutor = offlineDataSyncExecutor;
  }
}

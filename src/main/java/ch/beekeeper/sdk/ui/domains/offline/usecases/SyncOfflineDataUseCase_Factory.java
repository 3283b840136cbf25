/*
 * Builds SyncOfflineDataUseCase objects for dependency injection from a stored provider of
 * OfflineModeSyncStarter. get() and the static newInstance both end in the same constructor call,
 * so a change to the use case's constructor must be mirrored in both.
 */
package ch.beekeeper.sdk.ui.domains.offline.usecases;

import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncOfflineDataUseCase_Factory implements Factory<SyncOfflineDataUseCase> {
  private final Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider;

  public SyncOfflineDataUseCase_Factory(
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider) {
    this.offlineModeSyncStarterProvider = offlineModeSyncStarterProvider;
  }

  @Override
  public SyncOfflineDataUseCase get() {
    // Each call asks the provider for a starter again and builds a new use case; this factory
    // keeps no instance between calls.
    return newInstance(offlineModeSyncStarterProvider.get());
  }

  public static SyncOfflineDataUseCase_Factory create(
      Provider<OfflineModeSyncStarter> offlineModeSyncStarterProvider) {
    return new SyncOfflineDataUseCase_Factory(offlineModeSyncStarterProvider);
  }

  public static SyncOfflineDataUseCase newInstance(
      OfflineModeSyncStarter offlineModeSyncStarter) {
    return new SyncOfflineDataUseCase(offlineModeSyncStarter);
  }
}

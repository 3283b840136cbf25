/*
 * Supplies PeriodicOfflineModeWorker.Starter, the worker's nested starter type, built from a
 * WorkUtil and a FeatureFlags that are resolved from their providers on every get().
 */
package ch.beekeeper.sdk.ui.domains.offline.workers;

import ch.beekeeper.sdk.core.utils.FeatureFlags;
import ch.beekeeper.sdk.core.utils.workers.WorkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodicOfflineModeWorker_Starter_Factory implements Factory<PeriodicOfflineModeWorker.Starter> {
  private final Provider<WorkUtil> workUtilProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public PeriodicOfflineModeWorker_Starter_Factory(Provider<WorkUtil> workUtilProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.workUtilProvider = workUtilProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public PeriodicOfflineModeWorker.Starter get() {
    // The providers are read left to right, WorkUtil first, and a new Starter is built on each
    // call rather than cached here.
    return newInstance(workUtilProvider.get(), featureFlagsProvider.get());
  }

  public static PeriodicOfflineModeWorker_Starter_Factory create(
      Provider<WorkUtil> workUtilProvider, Provider<FeatureFlags> featureFlagsProvider) {
    return new PeriodicOfflineModeWorker_Starter_Factory(workUtilProvider, featureFlagsProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both
   * dependencies.
   */
  public static PeriodicOfflineModeWorker.Starter newInstance(WorkUtil workUtil,
      FeatureFlags featureFlags) {
    return new PeriodicOfflineModeWorker.Starter(workUtil, featureFlags);
  }
}

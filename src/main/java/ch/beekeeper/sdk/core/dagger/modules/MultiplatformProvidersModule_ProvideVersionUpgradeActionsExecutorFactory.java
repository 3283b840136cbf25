/*
 * Supplies a VersionUpgradeActionsExecutorType by giving the BeekeeperSdk from its provider to
 * MultiplatformProvidersModule.provideVersionUpgradeActionsExecutor. The provider is stored at
 * construction and read at each get(). So the SDK must be resolvable when the executor is first
 * requested, not when the factory is built.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk;
import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultiplatformProvidersModule_ProvideVersionUpgradeActionsExecutorFactory implements Factory<VersionUpgradeActionsExecutorType> {
  private final Provider<BeekeeperSdk> beekeeperSdkProvider;

  public MultiplatformProvidersModule_ProvideVersionUpgradeActionsExecutorFactory(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    this.beekeeperSdkProvider = beekeeperSdkProvider;
  }

  @Override
  public VersionUpgradeActionsExecutorType get() {
    return provideVersionUpgradeActionsExecutor(beekeeperSdkProvider.get());
  }

  public static MultiplatformProvidersModule_ProvideVersionUpgradeActionsExecutorFactory create(
      Provider<BeekeeperSdk> beekeeperSdkProvider) {
    return new MultiplatformProvidersModule_ProvideVersionUpgradeActionsExecutorFactory(beekeeperSdkProvider);
  }

  /**
   * Throws NullPointerException if the module returns null. Any non-null executor passes through
   * the check unchanged.
   */
  public static VersionUpgradeActionsExecutorType provideVersionUpgradeActionsExecutor(
      BeekeeperSdk beekeeperSdk) {
    return Preconditions.checkNotNullFromProvides(MultiplatformProvidersModule.provideVersionUpgradeActionsExecutor(beekeeperSdk));
  }
}

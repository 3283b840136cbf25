/*
 * Dagger factory that builds GetClientVersionUpgradeActionsUseCase from a DropSharedDbAction
 * provider.
 */
package ch.beekeeper.sdk.core.utils.versions;

import ch.beekeeper.sdk.core.utils.versions.actions.DropSharedDbAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClientVersionUpgradeActionsUseCase_Factory implements Factory<GetClientVersionUpgradeActionsUseCase> {
  private final Provider<DropSharedDbAction> dropSharedDbActionProvider;

  public GetClientVersionUpgradeActionsUseCase_Factory(Provider<DropSharedDbAction> dropSharedDbActionProvider) {
    this.dropSharedDbActionProvider = dropSharedDbActionProvider;
  }

  @Override
  public GetClientVersionUpgradeActionsUseCase get() {
    // The provider is asked on every call, so each use case gets whatever DropSharedDbAction it
    // returns at that time. Nothing is cached here.
    return newInstance(dropSharedDbActionProvider.get());
  }

  public static GetClientVersionUpgradeActionsUseCase_Factory create(Provider<DropSharedDbAction> dropSharedDbActionProvider) {
    return new GetClientVersionUpgradeActionsUseCase_Factory(dropSharedDbActionProvider);
  }

  /**
   * Builds the use case from an action the caller already holds, without any provider.
   */
  public static GetClientVersionUpgradeActionsUseCase newInstance(DropSharedDbAction dropSharedDbAction) {
    return new GetClientVersionUpgradeActionsUseCase(dropSharedDbAction);
  }
}

/*
 * Assembles a BackgroundAppInitializer from four dependencies: a CoroutineScope (ioScope), a
 * VersionUpgradeActionsExecutorType, a CleanTemporaryPostReactionsUseCase and an
 * OfflineModeSyncManager. create() stores one provider per dependency and fetches nothing yet.
 * get() asks each provider for a value and forwards the four values to newInstance, which calls
 * the constructor. Nothing is cached in this factory, so every get() yields a fresh initializer,
 * while whether the scope, executor, use case or sync manager are shared depends on how their
 * providers are bound.
 */
package ch.beekeeper.sdk.ui.utils.initialization;

import ch.beekeeper.clients.shared.sdk.components.updates.VersionUpgradeActionsExecutorType;
import ch.beekeeper.sdk.core.domains.streams.posts.usecases.CleanTemporaryPostReactionsUseCase;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class BackgroundAppInitializer_Factory implements Factory<BackgroundAppInitializer> {
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<VersionUpgradeActionsExecutorType> versionUpgradeActionsExecutorProvider;

  private final Provider<CleanTemporaryPostReactionsUseCase> cleanTemporaryPostReactionsUseCaseProvider;

  private final Provider<OfflineModeSyncManager> offlineModeSyncManagerProvider;

  public BackgroundAppInitializer_Factory(Provider<CoroutineScope> ioScopeProvider,
      Provider<VersionUpgradeActionsExecutorType> versionUpgradeActionsExecutorProvider,
      Provider<CleanTemporaryPostReactionsUseCase> cleanTemporaryPostReactionsUseCaseProvider,
      Provider<OfflineModeSyncManager> offlineModeSyncManagerProvider) {
    this.ioScopeProvider = ioScopeProvider;
    this.versionUpgradeActionsExecutorProvider = versionUpgradeActionsExecutorProvider;
    this.cleanTemporaryPostReactionsUseCaseProvider = cleanTemporaryPostReactionsUseCaseProvider;
    this.offlineModeSyncManagerProvider = offlineModeSyncManagerProvider;
  }

  @Override
  public BackgroundAppInitializer get() {
    // Java evaluates the arguments left to right, so the scope provider is called first and the
    // sync manager provider last. If any provider throws, the remaining providers are not called
    // and no initializer is created.
    return newInstance(ioScopeProvider.get(), versionUpgradeActionsExecutorProvider.get(), cleanTemporaryPostReactionsUseCaseProvider.get(), offlineModeSyncManagerProvider.get());
  }

  public static BackgroundAppInitializer_Factory create(
      Provider<CoroutineScope> ioScopeProvider,
      Provider<VersionUpgradeActionsExecutorType> versionUpgradeActionsExecutorProvider,
      Provider<CleanTemporaryPostReactionsUseCase> cleanTemporaryPostReactionsUseCaseProvider,
      Provider<OfflineModeSyncManager> offlineModeSyncManagerProvider) {
    return new BackgroundAppInitializer_Factory(ioScopeProvider, versionUpgradeActionsExecutorProvider, cleanTemporaryPostReactionsUseCaseProvider, offlineModeSyncManagerProvider);
  }

  /**
   * Code that already holds the four dependencies can build the initializer here directly, without
   * providers, passing them in the constructor's order.
   */
  public static BackgroundAppInitializer newInstance(CoroutineScope ioScope,
      VersionUpgradeActionsExecutorType versionUpgradeActionsExecutor,
      CleanTemporaryPostReactionsUseCase cleanTemporaryPostReactionsUseCase,
      OfflineModeSyncManager offlineModeSyncManager) {
    return new BackgroundAppInitializer(ioScope, versionUpgradeActionsExecutor, cleanTemporaryPostReactionsUseCase, offlineModeSyncManager);
  }
}

/*
 * Supplies an OfflineSyncDialogObserverUseCaseType that UIModule builds from four collaborators:
 * the error-dialog use case, the navigation lifecycle tracker, the offline sync initiator and the
 * sync error handler. The constructor and create() only store the four providers. get() resolves
 * all four and forwards them to the static provision method, which rejects a null result. Its
 * first input is the same type that UIModule_ProvideGetOfflineSyncErrorDialogUseCaseFactory
 * supplies, so this observer sits one level above the error-dialog use case in the dependency
 * chain.
 */
package ch.beekeeper.sdk.ui.dagger.modules;

import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType;
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncInitiator;
import ch.beekeeper.sdk.ui.usecases.dialog.GetOfflineSyncErrorDialogUseCaseType;
import ch.beekeeper.sdk.ui.usecases.dialog.OfflineSyncDialogObserverUseCaseType;
import ch.beekeeper.sdk.ui.utils.navigation.NavigationLifecycleTrackerType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory implements Factory<OfflineSyncDialogObserverUseCaseType> {
  /**
   * This provider is resolved on each get(), so the error-dialog use case and its own inputs are
   * obtained only when this observer is requested.
   */
  private final Provider<GetOfflineSyncErrorDialogUseCaseType> getOfflineSyncErrorDialogUseCaseProvider;

  private final Provider<NavigationLifecycleTrackerType> navigationLifecycleTrackerProvider;

  private final Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider;

  private final Provider<OfflineSyncErrorHandlerType> offlineSyncErrorHandlerProvider;

  public UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory(
      Provider<GetOfflineSyncErrorDialogUseCaseType> getOfflineSyncErrorDialogUseCaseProvider,
      Provider<NavigationLifecycleTrackerType> navigationLifecycleTrackerProvider,
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<OfflineSyncErrorHandlerType> offlineSyncErrorHandlerProvider) {
    this.getOfflineSyncErrorDialogUseCaseProvider = getOfflineSyncErrorDialogUseCaseProvider;
    this.navigationLifecycleTrackerProvider = navigationLifecycleTrackerProvider;
    this.offlineModeSyncInitiatorProvider = offlineModeSyncInitiatorProvider;
    this.offlineSyncErrorHandlerProvider = offlineSyncErrorHandlerProvider;
  }

  @Override
  public OfflineSyncDialogObserverUseCaseType get() {
    // Java evaluates the providers left to right, in the same order as the parameters of
    // provideOfflineSyncDialogObserverUseCase. If any get() throws, the remaining providers are
    // not called and no observer is built.
    return provideOfflineSyncDialogObserverUseCase(getOfflineSyncErrorDialogUseCaseProvider.get(), navigationLifecycleTrackerProvider.get(), offlineModeSyncInitiatorProvider.get(), offlineSyncErrorHandlerProvider.get());
  }

  public static UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory create(
      Provider<GetOfflineSyncErrorDialogUseCaseType> getOfflineSyncErrorDialogUseCaseProvider,
      Provider<NavigationLifecycleTrackerType> navigationLifecycleTrackerProvider,
      Provider<OfflineModeSyncInitiator> offlineModeSyncInitiatorProvider,
      Provider<OfflineSyncErrorHandlerType> offlineSyncErrorHandlerProvider) {
    return new UIModule_ProvideOfflineSyncDialogObserverUseCaseFactory(getOfflineSyncErrorDialogUseCaseProvider, navigationLifecycleTrackerProvider, offlineModeSyncInitiatorProvider, offlineSyncErrorHandlerProvider);
  }

  public static OfflineSyncDialogObserverUseCaseType provideOfflineSyncDialogObserverUseCase(
      GetOfflineSyncErrorDialogUseCaseType getOfflineSyncErrorDialogUseCase,
      NavigationLifecycleTrackerType navigationLifecycleTracker, OfflineModeSyncInitiator offlineModeSyncInitiator,
      OfflineSyncErrorHandlerType offlineSyncErrorHandler) {
    // A null from UIModule makes checkNotNullFromProvides throw here, so a null observer never
    // reaches the UI code that requested it.
    return Preconditions.checkNotNullFromProvides(UIModule.provideOfflineSyncDialogObserverUseCase(getOfflineSyncErrorDialogUseCase, navigationLifecycleTracker, offlineModeSyncInitiator, offlineSyncErrorHandler));
  }
}

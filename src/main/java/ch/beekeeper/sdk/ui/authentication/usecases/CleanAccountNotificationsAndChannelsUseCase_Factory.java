/*
 * Assembles CleanAccountNotificationsAndChannelsUseCase from three providers: an account-details
 * loader, a PushNotificationCleaner and a CoroutineDispatcher. The constructor only stores the
 * providers. get() resolves all three and forwards them to newInstance, which builds a new use
 * case on each call. The use case produced here is one of the dependency types of
 * AccountExitCleanUpUseCase_Factory.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCleaner;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CleanAccountNotificationsAndChannelsUseCase_Factory implements Factory<CleanAccountNotificationsAndChannelsUseCase> {
  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<PushNotificationCleaner> pushNotificationCleanerProvider;

  /**
   * Named ioDispatcherProvider, but which dispatcher it yields depends entirely on the binding
   * that feeds this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CleanAccountNotificationsAndChannelsUseCase_Factory(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<PushNotificationCleaner> pushNotificationCleanerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.pushNotificationCleanerProvider = pushNotificationCleanerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CleanAccountNotificationsAndChannelsUseCase get() {
    // Providers are resolved in parameter order, and an exception from any of them stops
    // construction.
    return newInstance(loadAllAccountsDetailsUseCaseProvider.get(), pushNotificationCleanerProvider.get(), ioDispatcherProvider.get());
  }

  public static CleanAccountNotificationsAndChannelsUseCase_Factory create(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<PushNotificationCleaner> pushNotificationCleanerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CleanAccountNotificationsAndChannelsUseCase_Factory(loadAllAccountsDetailsUseCaseProvider, pushNotificationCleanerProvider, ioDispatcherProvider);
  }

  public static CleanAccountNotificationsAndChannelsUseCase newInstance(
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      PushNotificationCleaner pushNotificationCleaner, CoroutineDispatcher ioDispatcher) {
    return new CleanAccountNotificationsAndChannelsUseCase(loadAllAccountsDetailsUseCase, pushNotificationCleaner, ioDispatcher);
  }
}

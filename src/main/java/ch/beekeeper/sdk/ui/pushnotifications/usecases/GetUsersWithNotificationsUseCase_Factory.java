/*
 * Supplies GetUsersWithNotificationsUseCase objects to Dagger, resolving the dispatcher at once
 * and wrapping the notification-dots use case for deferred lookup.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases;

import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCaseType;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUsersWithNotificationsUseCase_Factory implements Factory<GetUsersWithNotificationsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetNotificationDotsUseCaseType> getNotificationsDotUseCaseProvider;

  public GetUsersWithNotificationsUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetNotificationDotsUseCaseType> getNotificationsDotUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getNotificationsDotUseCaseProvider = getNotificationsDotUseCaseProvider;
  }

  @Override
  public GetUsersWithNotificationsUseCase get() {
    // DoubleCheck.lazy wraps the provider so the dots use case is fetched only on the first
    // Lazy.get() and cached afterwards. Each call here creates a new wrapper, so separate use case
    // instances do not share that cache.
    return newInstance(dispatcherProvider.get(), DoubleCheck.lazy(getNotificationsDotUseCaseProvider));
  }

  public static GetUsersWithNotificationsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetNotificationDotsUseCaseType> getNotificationsDotUseCaseProvider) {
    return new GetUsersWithNotificationsUseCase_Factory(dispatcherProvider, getNotificationsDotUseCaseProvider);
  }

  /**
   * Accepts a Lazy rather than an instance, so callers can pass any deferred source for the dots
   * use case.
   */
  public static GetUsersWithNotificationsUseCase newInstance(CoroutineDispatcher dispatcher,
      Lazy<GetNotificationDotsUseCaseType> getNotificationDotsUseCase) {
    return new GetUsersWithNotificationsUseCase(dispatcher, getNotificationDotsUseCase);
  }
}

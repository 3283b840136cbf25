/*
 * Dagger factory for FetchNotificationsUseCase. get() resolves the NotificationRepository provider
 * and constructs the use case through newInstance.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNotificationsUseCase_Factory implements Factory<FetchNotificationsUseCase> {
  /**
   * Only dependency. Its instance ends up inside every paginator the use case creates.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public FetchNotificationsUseCase_Factory(Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public FetchNotificationsUseCase get() {
    // Each call returns a new use case instance.
    return newInstance(notificationRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static FetchNotificationsUseCase_Factory create(Provider<NotificationRepository> notificationRepositoryProvider) {
    return new FetchNotificationsUseCase_Factory(notificationRepositoryProvider);
  }

  public static FetchNotificationsUseCase newInstance(NotificationRepository notificationRepository) {
    return new FetchNotificationsUseCase(notificationRepository);
  }
}

/*
 * Dagger factory for MarkAllNotificationsAsReadUseCase, built from a single NotificationRepository
 * provider that get() resolves before calling newInstance.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases;

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAllNotificationsAsReadUseCase_Factory implements Factory<MarkAllNotificationsAsReadUseCase> {
  /**
   * Repository provider whose result backs the use case's Completable.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public MarkAllNotificationsAsReadUseCase_Factory(Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public MarkAllNotificationsAsReadUseCase get() {
    // Builds a fresh use case per call. The repository's lifetime is set by the provider.
    return newInstance(notificationRepositoryProvider.get());
  }

  /**
   * Static alias for the constructor.
   */
  public static MarkAllNotificationsAsReadUseCase_Factory create(Provider<NotificationRepository> notificationRepositoryProvider) {
    return new MarkAllNotificationsAsReadUseCase_Factory(notificationRepositoryProvider);
  }

  /**
   * Constructs the use case from an already-resolved repository.
   */
  public static MarkAllNotificationsAsReadUseCase newInstance(NotificationRepository notificationRepository) {
    return new MarkAllNotificationsAsReadUseCase(notificationRepository);
  }
}

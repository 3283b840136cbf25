/*
 * Creates NotificationsViewModel instances for Dagger from six dependency providers. The
 * constructor and create only store the providers. get() asks each provider once, in parameter
 * order, and passes the results to newInstance. newInstance calls the view model constructor.
 * Callers that already hold the six dependencies can use newInstance directly and skip the
 * providers.
 */
package ch.beekeeper.sdk.ui.domains.notifications.viewmodels;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.domains.NotificationsAnalytics;
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.FetchNotificationsUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.MarkAllNotificationsAsReadUseCase;
import ch.beekeeper.sdk.ui.domains.notifications.usecases.ResetNotificationCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Providers are stored instead of values, so each view model receives whatever its provider
   * hands out at the moment get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider;

  private final Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider;

  private final Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider;

  private final Provider<NotificationsAnalytics> notificationsAnalyticsProvider;

  /**
   * Stores the six providers without invoking any of them; a null provider is not caught here and
   * only fails when get() tries to use it.
   */
  public NotificationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider,
      Provider<NotificationsAnalytics> notificationsAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.fetchNotificationsUseCaseProvider = fetchNotificationsUseCaseProvider;
    this.markAllNotificationsAsReadUseCaseProvider = markAllNotificationsAsReadUseCaseProvider;
    this.resetNotificationCountUseCaseProvider = resetNotificationCountUseCaseProvider;
    this.notificationsAnalyticsProvider = notificationsAnalyticsProvider;
  }

  /**
   * Returns a new view model on every call. For example, three calls ask
   * notificationRepositoryProvider three times, and whether that yields one shared repository or
   * three is up to that provider. The arguments are evaluated left to right, so if
   * fetchNotificationsUseCaseProvider throws, the last three providers are never asked.
   */
  @Override
  public NotificationsViewModel get() {
    return newInstance(applicationProvider.get(), notificationRepositoryProvider.get(), fetchNotificationsUseCaseProvider.get(), markAllNotificationsAsReadUseCaseProvider.get(), resetNotificationCountUseCaseProvider.get(), notificationsAnalyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static NotificationsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<FetchNotificationsUseCase> fetchNotificationsUseCaseProvider,
      Provider<MarkAllNotificationsAsReadUseCase> markAllNotificationsAsReadUseCaseProvider,
      Provider<ResetNotificationCountUseCase> resetNotificationCountUseCaseProvider,
      Provider<NotificationsAnalytics> notificationsAnalyticsProvider) {
    return new NotificationsViewModel_Factory(applicationProvider, notificationRepositoryProvider, fetchNotificationsUseCaseProvider, markAllNotificationsAsReadUseCaseProvider, resetNotificationCountUseCaseProvider, notificationsAnalyticsProvider);
  }

  /**
   * Forwards the six resolved dependencies by position, so this parameter list must keep the same
   * order as the NotificationsViewModel constructor.
   */
  public static NotificationsViewModel newInstance(Application application,
      NotificationRepository notificationRepository,
      FetchNotificationsUseCase fetchNotificationsUseCase,
      MarkAllNotificationsAsReadUseCase markAllNotificationsAsReadUseCase,
      ResetNotificationCountUseCase resetNotificationCountUseCase,
      NotificationsAnalytics notificationsAnalytics) {
    return new NotificationsViewModel(application, notificationRepository, fetchNotificationsUseCase, markAllNotificationsAsReadUseCase, resetNotificationCountUseCase, notificationsAnalytics);
  }
}

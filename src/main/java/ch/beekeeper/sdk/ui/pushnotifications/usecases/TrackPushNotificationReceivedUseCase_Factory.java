/*
 * Supplies TrackPushNotificationReceivedUseCase objects to Dagger from five providers: the
 * all-accounts details use case, app preferences, push analytics, a Clock and a coroutine
 * dispatcher. The providers are stored untouched at construction and read only inside get(), which
 * resolves all five and passes them on through newInstance. get(), create() and newInstance list
 * the dependencies in one order that matches the use case's constructor, so adding or moving a
 * dependency means editing each of them.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases;

import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.core.utils.Clock;
import ch.beekeeper.sdk.ui.analytics.PushNotificationsAnalytics;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackPushNotificationReceivedUseCase_Factory implements Factory<TrackPushNotificationReceivedUseCase> {
  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the five providers without calling any of them.
   */
  public TrackPushNotificationReceivedUseCase_Factory(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider,
      Provider<Clock> clockProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.pushNotificationsAnalyticsProvider = pushNotificationsAnalyticsProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrackPushNotificationReceivedUseCase get() {
    // Every call resolves all five dependencies in declaration order and returns a new use case;
    // if any provider throws, the later ones are not called.
    return newInstance(loadAllAccountsDetailsUseCaseProvider.get(), appPreferencesProvider.get(), pushNotificationsAnalyticsProvider.get(), clockProvider.get(), dispatcherProvider.get());
  }

  public static TrackPushNotificationReceivedUseCase_Factory create(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PushNotificationsAnalytics> pushNotificationsAnalyticsProvider,
      Provider<Clock> clockProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TrackPushNotificationReceivedUseCase_Factory(loadAllAccountsDetailsUseCaseProvider, appPreferencesProvider, pushNotificationsAnalyticsProvider, clockProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from ready instances, for callers that resolve the dependencies
   * themselves.
   */
  public static TrackPushNotificationReceivedUseCase newInstance(
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      AppPreferences appPreferences, PushNotificationsAnalytics pushNotificationsAnalytics,
      Clock clock, CoroutineDispatcher dispatcher) {
    return new TrackPushNotificationReceivedUseCase(loadAllAccountsDetailsUseCase, appPreferences, pushNotificationsAnalytics, clock, dispatcher);
  }
}

/*
 * Builds TrackAppResumedUseCase from six providers. Three of them (LoadAllAccountsDetailsUseCase,
 * AppPreferences, UserSessionAnalytics) are shared with the switch-tracking factories; the others
 * are PushNotificationChannels, the Android Context and a dispatcher. The providers are captured
 * at construction, and each get() resolves all of them afresh to return a new use case object.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.analytics.domains.UserSessionAnalytics;
import ch.beekeeper.sdk.core.preferences.AppPreferences;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationChannels;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackAppResumedUseCase_Factory implements Factory<TrackAppResumedUseCase> {
  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<UserSessionAnalytics> userSessionAnalyticsProvider;

  private final Provider<PushNotificationChannels> pushNotificationChannelsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the six providers as final fields without calling them. This keeps factory creation
   * independent of whether PushNotificationChannels or the Context can be supplied yet.
   */
  public TrackAppResumedUseCase_Factory(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userSessionAnalyticsProvider = userSessionAnalyticsProvider;
    this.pushNotificationChannelsProvider = pushNotificationChannelsProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrackAppResumedUseCase get() {
    // Invokes each provider once per call, in the same order as the constructor. The Context comes
    // from its provider on each call and is passed straight to the use case.
    return newInstance(loadAllAccountsDetailsUseCaseProvider.get(), appPreferencesProvider.get(), userSessionAnalyticsProvider.get(), pushNotificationChannelsProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static TrackAppResumedUseCase_Factory create(
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<UserSessionAnalytics> userSessionAnalyticsProvider,
      Provider<PushNotificationChannels> pushNotificationChannelsProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TrackAppResumedUseCase_Factory(loadAllAccountsDetailsUseCaseProvider, appPreferencesProvider, userSessionAnalyticsProvider, pushNotificationChannelsProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Forwards already-resolved values to the use case constructor. The argument list must match
   * get() and create() one to one.
   */
  public static TrackAppResumedUseCase newInstance(
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase, AppPreferences appPreferences,
      UserSessionAnalytics userSessionAnalytics, PushNotificationChannels pushNotificationChannels,
      Context context, CoroutineDispatcher dispatcher) {
    return new TrackAppResumedUseCase(loadAllAccountsDetailsUseCase, appPreferences, userSessionAnalytics, pushNotificationChannels, context, dispatcher);
  }
}

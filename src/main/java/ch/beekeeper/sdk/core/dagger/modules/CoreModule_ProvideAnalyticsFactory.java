/*
 * Delivers the Analytics object defined by CoreModule.provideAnalytics. get() resolves the
 * Application, a CoroutineScope and the UserSession, and the static method forwards them and
 * checks that the result is non-null.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import android.app.Application;

import ch.beekeeper.sdk.core.analytics.Analytics;
import ch.beekeeper.sdk.core.authentication.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final Provider<Application> applicationProvider;

  /**
   * Matched here only by the CoroutineScope type, so which scope arrives depends on how this
   * provider was wired.
   */
  private final Provider<CoroutineScope> appIoScopeProvider;

  private final Provider<UserSession> userSessionProvider;

  public CoreModule_ProvideAnalyticsFactory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> appIoScopeProvider, Provider<UserSession> userSessionProvider) {
    this.applicationProvider = applicationProvider;
    this.appIoScopeProvider = appIoScopeProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public Analytics get() {
    // Resolution order is application, then scope, then session, left to right, and each call asks
    // the module for a new Analytics.
    return provideAnalytics(applicationProvider.get(), appIoScopeProvider.get(), userSessionProvider.get());
  }

  public static CoreModule_ProvideAnalyticsFactory create(
      Provider<Application> applicationProvider, Provider<CoroutineScope> appIoScopeProvider,
      Provider<UserSession> userSessionProvider) {
    return new CoreModule_ProvideAnalyticsFactory(applicationProvider, appIoScopeProvider, userSessionProvider);
  }

  public static Analytics provideAnalytics(Application application, CoroutineScope appIoScope,
      UserSession userSession) {
    // checkNotNullFromProvides throws a NullPointerException if CoreModule.provideAnalytics
    // returns null, so callers never receive a null Analytics.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideAnalytics(application, appIoScope, userSession));
  }
}

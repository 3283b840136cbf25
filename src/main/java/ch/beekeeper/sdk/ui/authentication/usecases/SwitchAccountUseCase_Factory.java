/*
 * Builds SwitchAccountUseCase, which has the widest dependency set of these factories: ten
 * providers. Four supply other account use cases (last-logged-in account, exit clean-up, session
 * details, switch tracking), and the rest supply client config storage, analytics setup, service
 * reset, the user session, performance tracking and a dispatcher. Because Factory extends
 * javax.inject.Provider, the SetLastLoggedInAccountUseCase and TrackAccountSwitchUseCase factories
 * can fill two of these slots. In that case, one get() here also runs their get() and resolves
 * their own dependencies. As in the other factories, providers are stored first and queried only
 * when get() is called.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType;
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType;
import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.config.usecases.StoreClientConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SwitchAccountUseCase_Factory implements Factory<SwitchAccountUseCase> {
  private final Provider<SetLastLoggedInAccountUseCase> setLastLoggedInAccountUseCaseProvider;

  private final Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider;

  private final Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider;

  private final Provider<TrackAccountSwitchUseCase> trackAccountSwitchUseCaseProvider;

  private final Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider;

  private final Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider;

  /**
   * Declared against the interface AccountResetServicesUseCaseType, so any implementation bound to
   * that type can be supplied. The field name omits the Type suffix.
   */
  private final Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Also typed to an interface, PerformanceTrackingServiceType, even though the field name ends in
   * Provider rather than ServiceProvider.
   */
  private final Provider<PerformanceTrackingServiceType> performanceTrackingProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Accepts all ten providers in the same order that create() and newInstance() use. No provider
   * is called here, so the cost of building the nested use cases is deferred to get().
   */
  public SwitchAccountUseCase_Factory(
      Provider<SetLastLoggedInAccountUseCase> setLastLoggedInAccountUseCaseProvider,
      Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider,
      Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider,
      Provider<TrackAccountSwitchUseCase> trackAccountSwitchUseCaseProvider,
      Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider,
      Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider,
      Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.setLastLoggedInAccountUseCaseProvider = setLastLoggedInAccountUseCaseProvider;
    this.accountExitCleanUpUseCaseProvider = accountExitCleanUpUseCaseProvider;
    this.getAccountSessionDetailsUseCaseProvider = getAccountSessionDetailsUseCaseProvider;
    this.trackAccountSwitchUseCaseProvider = trackAccountSwitchUseCaseProvider;
    this.storeClientConfigUseCaseProvider = storeClientConfigUseCaseProvider;
    this.initAnalyticsUseCaseProvider = initAnalyticsUseCaseProvider;
    this.accountResetServicesUseCaseProvider = accountResetServicesUseCaseProvider;
    this.userSessionProvider = userSessionProvider;
    this.performanceTrackingProvider = performanceTrackingProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SwitchAccountUseCase get() {
    // Makes ten provider calls per invocation and builds a new SwitchAccountUseCase each time. If
    // the use-case providers are backed by the sibling factories in this package, each call also
    // creates fresh SetLastLoggedInAccountUseCase and TrackAccountSwitchUseCase objects unless
    // their bindings say otherwise.
    return newInstance(setLastLoggedInAccountUseCaseProvider.get(), accountExitCleanUpUseCaseProvider.get(), getAccountSessionDetailsUseCaseProvider.get(), trackAccountSwitchUseCaseProvider.get(), storeClientConfigUseCaseProvider.get(), initAnalyticsUseCaseProvider.get(), accountResetServicesUseCaseProvider.get(), userSessionProvider.get(), performanceTrackingProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static shortcut for the constructor with the identical parameter list. The factory it returns
   * still defers all resolution to get().
   */
  public static SwitchAccountUseCase_Factory create(
      Provider<SetLastLoggedInAccountUseCase> setLastLoggedInAccountUseCaseProvider,
      Provider<AccountExitCleanUpUseCase> accountExitCleanUpUseCaseProvider,
      Provider<GetAccountSessionDetailsUseCase> getAccountSessionDetailsUseCaseProvider,
      Provider<TrackAccountSwitchUseCase> trackAccountSwitchUseCaseProvider,
      Provider<StoreClientConfigUseCase> storeClientConfigUseCaseProvider,
      Provider<InitAnalyticsUseCase> initAnalyticsUseCaseProvider,
      Provider<AccountResetServicesUseCaseType> accountResetServicesUseCaseProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PerformanceTrackingServiceType> performanceTrackingProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SwitchAccountUseCase_Factory(setLastLoggedInAccountUseCaseProvider, accountExitCleanUpUseCaseProvider, getAccountSessionDetailsUseCaseProvider, trackAccountSwitchUseCaseProvider, storeClientConfigUseCaseProvider, initAnalyticsUseCaseProvider, accountResetServicesUseCaseProvider, userSessionProvider, performanceTrackingProvider, dispatcherProvider);
  }

  /**
   * Calls the SwitchAccountUseCase constructor with arguments in the order declared here. If that
   * constructor gains or reorders a parameter, this method, get() and create() all have to change
   * together.
   */
  public static SwitchAccountUseCase newInstance(
      SetLastLoggedInAccountUseCase setLastLoggedInAccountUseCase,
      AccountExitCleanUpUseCase accountExitCleanUpUseCase,
      GetAccountSessionDetailsUseCase getAccountSessionDetailsUseCase,
      TrackAccountSwitchUseCase trackAccountSwitchUseCase,
      StoreClientConfigUseCase storeClientConfigUseCase, InitAnalyticsUseCase initAnalyticsUseCase,
      AccountResetServicesUseCaseType accountResetServicesUseCase, UserSession userSession,
      PerformanceTrackingServiceType performanceTracking, CoroutineDispatcher dispatcher) {
    return new SwitchAccountUseCase(setLastLoggedInAccountUseCase, accountExitCleanUpUseCase, getAccountSessionDetailsUseCase, trackAccountSwitchUseCase, storeClientConfigUseCase, initAnalyticsUseCase, accountResetServicesUseCase, userSession, performanceTracking, dispatcher);
  }
}

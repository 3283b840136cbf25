/*
 * Builds an ActivityAuthManager from two values known only at the call, the activity and its event
 * listener, plus eight dependencies taken from providers. create stores the providers. get reads
 * each provider and passes everything to newInstance, which calls the constructor. No manager is
 * kept here, so each get returns a new one.
 */
package ch.beekeeper.sdk.ui.activities;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.network.ConnectivityService;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadAllAccountsDetailsUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.LogOutAccountUseCase;
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase;
import ch.beekeeper.sdk.ui.utils.intent.NotAuthenticatedIntentHandler;

import javax.inject.Provider;

/**
 * get needs the activity and listener as arguments, so this class is not a no-argument Factory.
 * ActivityAuthManagerFactory_Impl calls get with those two values.
 */
public final class ActivityAuthManager_Factory {
  /**
   * The eight providers are stored as given and read only in get. The dependencies are therefore
   * fetched when a manager is built, not when this factory is created.
   */
  private final Provider<UserSession> userSessionProvider;

  private final Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider;

  private final Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider;

  private final Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

  private final Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * Stores each provider unchanged. No provider is read here, so building this factory triggers no
   * dependency creation.
   */
  public ActivityAuthManager_Factory(Provider<UserSession> userSessionProvider,
      Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.userSessionProvider = userSessionProvider;
    this.notAuthenticatedIntentHandlerProvider = notAuthenticatedIntentHandlerProvider;
    this.logOutAccountUseCaseProvider = logOutAccountUseCaseProvider;
    this.loadAllAccountsDetailsUseCaseProvider = loadAllAccountsDetailsUseCaseProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.loadLastLoggedInAccountUseCaseProvider = loadLastLoggedInAccountUseCaseProvider;
    this.loadUserSessionUseCaseProvider = loadUserSessionUseCaseProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  /**
   * Each call reads every provider once, in constructor order, and uses whatever each returns at
   * that moment. Whether two managers share a dependency depends only on those providers.
   */
  public ActivityAuthManager get(Activity activity, ActivityAuthManager.EventListener eventListener) {
    // The activity and listener come first, then the eight dependencies in the order the
    // ActivityAuthManager constructor takes them.
    return newInstance(activity, eventListener, userSessionProvider.get(),
        notAuthenticatedIntentHandlerProvider.get(), logOutAccountUseCaseProvider.get(),
        loadAllAccountsDetailsUseCaseProvider.get(), switchAccountUseCaseProvider.get(),
        loadLastLoggedInAccountUseCaseProvider.get(), loadUserSessionUseCaseProvider.get(),
        connectivityServiceProvider.get());
  }

  /**
   * Static entry point that wires this factory. It does the same as calling the constructor.
   */
  public static ActivityAuthManager_Factory create(Provider<UserSession> userSessionProvider,
      Provider<NotAuthenticatedIntentHandler> notAuthenticatedIntentHandlerProvider,
      Provider<LogOutAccountUseCase> logOutAccountUseCaseProvider,
      Provider<LoadAllAccountsDetailsUseCase> loadAllAccountsDetailsUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<LoadUserSessionUseCase> loadUserSessionUseCaseProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    // Passes the providers on in the same order as the parameters. They have different types, so a
    // swap would not compile.
    return new ActivityAuthManager_Factory(userSessionProvider, notAuthenticatedIntentHandlerProvider,
        logOutAccountUseCaseProvider, loadAllAccountsDetailsUseCaseProvider,
        switchAccountUseCaseProvider, loadLastLoggedInAccountUseCaseProvider,
        loadUserSessionUseCaseProvider, connectivityServiceProvider);
  }

  /**
   * Builds a manager from values the caller already holds, bypassing the providers. The argument
   * order must match the ActivityAuthManager constructor.
   */
  public static ActivityAuthManager newInstance(Activity activity,
      ActivityAuthManager.EventListener eventListener, UserSession userSession,
      NotAuthenticatedIntentHandler notAuthenticatedIntentHandler,
      LogOutAccountUseCase logOutAccountUseCase,
      LoadAllAccountsDetailsUseCase loadAllAccountsDetailsUseCase,
      SwitchAccountUseCase switchAccountUseCase,
      LoadLastLoggedInAccountUseCase loadLastLoggedInAccountUseCase,
      LoadUserSessionUseCase loadUserSessionUseCase, ConnectivityService connectivityService) {
    return new ActivityAuthManager(activity, eventListener, userSession, notAuthenticatedIntentHandler,
        logOutAccountUseCase, loadAllAccountsDetailsUseCase, switchAccountUseCase,
        loadLastLoggedInAccountUseCase, loadUserSessionUseCase, connectivityService);
  }
}

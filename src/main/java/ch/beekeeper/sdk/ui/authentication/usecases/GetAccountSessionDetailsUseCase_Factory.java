/*
 * Builds GetAccountSessionDetailsUseCase objects for Dagger by holding one javax.inject Provider
 * for each of the seven constructor dependencies and resolving them only when get() is called. The
 * constructor and the static create method just store the providers, so nothing is looked up at
 * wiring time. get() hands the resolved values to newInstance, which forwards them by position to
 * the use case constructor, so the parameter order in get(), newInstance and that constructor must
 * stay in step. The factory keeps no built instance, so each get() yields a fresh use case.
 */
package ch.beekeeper.sdk.ui.authentication.usecases;

import ch.beekeeper.sdk.core.authentication.UserSession;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchClientConfigUseCase;
import ch.beekeeper.sdk.core.domains.config.usecases.GetClientConfigFromCacheUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger's Factory is itself a Provider, so this object can be passed wherever a
 * Provider<GetAccountSessionDetailsUseCase> is expected.
 */
public final class GetAccountSessionDetailsUseCase_Factory implements Factory<GetAccountSessionDetailsUseCase> {
  private final Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider;

  /**
   * Typed to LoadLastLoggedInAccountUseCase, so a LoadLastLoggedInAccountUseCase_Factory, being a
   * Provider of that type, can fill this slot; in that case each get() here also builds a new
   * loader.
   */
  private final Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider;

  private final Provider<GetAccountByUserIdUseCase> getAccountByUserIdProvider;

  private final Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider;

  private final Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * The dispatcher is passed through to the use case unchanged; this class never switches threads
   * itself.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAccountSessionDetailsUseCase_Factory(
      Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<GetAccountByUserIdUseCase> getAccountByUserIdProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider,
      Provider<UserSession> userSessionProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getClientConfigFromCacheUseCaseProvider = getClientConfigFromCacheUseCaseProvider;
    this.loadLastLoggedInAccountUseCaseProvider = loadLastLoggedInAccountUseCaseProvider;
    this.getAccountByUserIdProvider = getAccountByUserIdProvider;
    this.extractCredentialsBundleFromAccountUseCaseProvider = extractCredentialsBundleFromAccountUseCaseProvider;
    this.fetchClientConfigUseCaseProvider = fetchClientConfigUseCaseProvider;
    this.userSessionProvider = userSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAccountSessionDetailsUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if any
    // get() throws, the later providers are not called and no use case is built.
    return newInstance(getClientConfigFromCacheUseCaseProvider.get(), loadLastLoggedInAccountUseCaseProvider.get(), getAccountByUserIdProvider.get(), extractCredentialsBundleFromAccountUseCaseProvider.get(), fetchClientConfigUseCaseProvider.get(), userSessionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores the same seven providers without resolving
   * any of them.
   */
  public static GetAccountSessionDetailsUseCase_Factory create(
      Provider<GetClientConfigFromCacheUseCase> getClientConfigFromCacheUseCaseProvider,
      Provider<LoadLastLoggedInAccountUseCase> loadLastLoggedInAccountUseCaseProvider,
      Provider<GetAccountByUserIdUseCase> getAccountByUserIdProvider,
      Provider<ExtractCredentialsBundleFromAccountUseCase> extractCredentialsBundleFromAccountUseCaseProvider,
      Provider<FetchClientConfigUseCase> fetchClientConfigUseCaseProvider,
      Provider<UserSession> userSessionProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAccountSessionDetailsUseCase_Factory(getClientConfigFromCacheUseCaseProvider, loadLastLoggedInAccountUseCaseProvider, getAccountByUserIdProvider, extractCredentialsBundleFromAccountUseCaseProvider, fetchClientConfigUseCaseProvider, userSessionProvider, dispatcherProvider);
  }

  /**
   * Constructs the use case directly from already resolved dependencies and bypasses the
   * providers; get() delegates here, so both paths build the use case the same way.
   */
  public static GetAccountSessionDetailsUseCase newInstance(
      GetClientConfigFromCacheUseCase getClientConfigFromCacheUseCase,
      LoadLastLoggedInAccountUseCase loadLastLoggedInAccountUseCase,
      GetAccountByUserIdUseCase getAccountByUserIdUseCase,
      ExtractCredentialsBundleFromAccountUseCase extractCredentialsBundleFromAccountUseCase,
      FetchClientConfigUseCase fetchClientConfigUseCase, UserSession userSession,
      CoroutineDispatcher dispatcher) {
    return new GetAccountSessionDetailsUseCase(getClientConfigFromCacheUseCase, loadLastLoggedInAccountUseCase, getAccountByUserIdUseCase, extractCredentialsBundleFromAccountUseCase, fetchClientConfigUseCase, userSession, dispatcher);
  }
}

/*
 * Supplies FetchClientConfigUseCase built from a ConfigRepository, a UserRepository and a
 * CoroutineDispatcher. create and the constructor store the providers untouched. They are resolved
 * only when get runs and are then forwarded by position through newInstance to the use case
 * constructor.
 */
package ch.beekeeper.sdk.core.domains.config.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchClientConfigUseCase_Factory implements Factory<FetchClientConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FetchClientConfigUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FetchClientConfigUseCase get() {
    // Resolves the two repositories before the dispatcher, left to right, and constructs a new use
    // case on each call. A provider that throws ends the call before any use case exists.
    return newInstance(configRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static FetchClientConfigUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FetchClientConfigUseCase_Factory(configRepositoryProvider, userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding concrete objects can build
   * the use case without any Provider.
   */
  public static FetchClientConfigUseCase newInstance(ConfigRepository configRepository,
      UserRepository userRepository, CoroutineDispatcher dispatcher) {
    return new FetchClientConfigUseCase(configRepository, userRepository, dispatcher);
  }
}

/*
 * Supplies GetXMPPConfigUseCase instances, wiring in the config repository, the use case that
 * fetches and stores client config, and a coroutine dispatcher. create() wraps three providers in
 * a factory whose get() resolves them in constructor order and hands the values to newInstance.
 * newInstance can also be called alone to build the use case from ready objects without any
 * providers.
 */
package ch.beekeeper.features.chat.xmpp.usecases;

import ch.beekeeper.sdk.core.domains.config.ConfigRepository;
import ch.beekeeper.sdk.core.domains.config.usecases.FetchAndStoreClientConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetXMPPConfigUseCase_Factory implements Factory<GetXMPPConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<FetchAndStoreClientConfigUseCase> fetchAndStoreClientConfigUseCaseProvider;

  /**
   * Stored as a plain Provider of CoroutineDispatcher. Which dispatcher it yields is decided by
   * the binding; this class only forwards it as the third constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetXMPPConfigUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<FetchAndStoreClientConfigUseCase> fetchAndStoreClientConfigUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.fetchAndStoreClientConfigUseCaseProvider = fetchAndStoreClientConfigUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetXMPPConfigUseCase get() {
    return newInstance(configRepositoryProvider.get(), fetchAndStoreClientConfigUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GetXMPPConfigUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FetchAndStoreClientConfigUseCase> fetchAndStoreClientConfigUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetXMPPConfigUseCase_Factory(configRepositoryProvider, fetchAndStoreClientConfigUseCaseProvider, ioDispatcherProvider);
  }

  public static GetXMPPConfigUseCase newInstance(ConfigRepository configRepository,
      FetchAndStoreClientConfigUseCase fetchAndStoreClientConfigUseCase,
      CoroutineDispatcher ioDispatcher) {
    // Argument order must match the GetXMPPConfigUseCase constructor; because the three types
    // differ, a swapped argument fails to compile.
    return new GetXMPPConfigUseCase(configRepository, fetchAndStoreClientConfigUseCase, ioDispatcher);
  }
}

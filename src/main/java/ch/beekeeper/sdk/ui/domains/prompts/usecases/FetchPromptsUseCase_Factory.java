/*
 * Builds FetchPromptsUseCase instances for Dagger from a coroutine-dispatcher provider and a
 * PromptRepository provider. Each get() call resolves both providers and hands the values to
 * newInstance.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases;

import ch.beekeeper.sdk.core.domains.prompts.PromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchPromptsUseCase_Factory implements Factory<FetchPromptsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PromptRepository> promptRepositoryProvider;

  public FetchPromptsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PromptRepository> promptRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.promptRepositoryProvider = promptRepositoryProvider;
  }

  @Override
  public FetchPromptsUseCase get() {
    // Both providers are queried on every call, so sharing depends only on how the providers are
    // scoped.
    return newInstance(dispatcherProvider.get(), promptRepositoryProvider.get());
  }

  public static FetchPromptsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PromptRepository> promptRepositoryProvider) {
    return new FetchPromptsUseCase_Factory(dispatcherProvider, promptRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a dispatcher and a repository.
   */
  public static FetchPromptsUseCase newInstance(CoroutineDispatcher dispatcher,
      PromptRepository promptRepository) {
    return new FetchPromptsUseCase(dispatcher, promptRepository);
  }
}

/*
 * Builds AddPromptEventUseCase instances for Dagger from two providers: a coroutine dispatcher and
 * a PromptRepository. Each get() call asks both providers for a value and passes the pair to
 * newInstance.
 */
package ch.beekeeper.sdk.ui.domains.prompts.usecases;

import ch.beekeeper.sdk.core.domains.prompts.PromptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddPromptEventUseCase_Factory implements Factory<AddPromptEventUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PromptRepository> promptRepositoryProvider;

  public AddPromptEventUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PromptRepository> promptRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.promptRepositoryProvider = promptRepositoryProvider;
  }

  @Override
  public AddPromptEventUseCase get() {
    // The dispatcher is resolved before the repository, in the constructor's parameter order.
    return newInstance(dispatcherProvider.get(), promptRepositoryProvider.get());
  }

  public static AddPromptEventUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PromptRepository> promptRepositoryProvider) {
    return new AddPromptEventUseCase_Factory(dispatcherProvider, promptRepositoryProvider);
  }

  /**
   * Builds the use case from values that are already resolved, with no provider involved.
   */
  public static AddPromptEventUseCase newInstance(CoroutineDispatcher dispatcher,
      PromptRepository promptRepository) {
    return new AddPromptEventUseCase(dispatcher, promptRepository);
  }
}

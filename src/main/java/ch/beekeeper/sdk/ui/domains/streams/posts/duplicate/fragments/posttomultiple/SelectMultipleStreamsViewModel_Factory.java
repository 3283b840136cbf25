/*
 * Provides SelectMultipleStreamsViewModel instances for Dagger. Two providers are stored: a use
 * case listing streams for posting into several streams, and a CoroutineDispatcher. get() resolves
 * both and forwards them to newInstance, which calls the constructor with the same argument order.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple;

import ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.usecase.GetStreamsForPostingIntoMultipleUseCaseType;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SelectMultipleStreamsViewModel_Factory implements Factory<SelectMultipleStreamsViewModel> {
  private final Provider<GetStreamsForPostingIntoMultipleUseCaseType> getStreamsUseCaseProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public SelectMultipleStreamsViewModel_Factory(
      Provider<GetStreamsForPostingIntoMultipleUseCaseType> getStreamsUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.getStreamsUseCaseProvider = getStreamsUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public SelectMultipleStreamsViewModel get() {
    // Each call resolves both providers afresh and returns a newly constructed
    // SelectMultipleStreamsViewModel. The use case is passed first and the dispatcher second.
    return newInstance(getStreamsUseCaseProvider.get(), mainDispatcherProvider.get());
  }

  public static SelectMultipleStreamsViewModel_Factory create(
      Provider<GetStreamsForPostingIntoMultipleUseCaseType> getStreamsUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new SelectMultipleStreamsViewModel_Factory(getStreamsUseCaseProvider, mainDispatcherProvider);
  }

  public static SelectMultipleStreamsViewModel newInstance(
      GetStreamsForPostingIntoMultipleUseCaseType getStreamsUseCase,
      CoroutineDispatcher mainDispatcher) {
    return new SelectMultipleStreamsViewModel(getStreamsUseCase, mainDispatcher);
  }
}

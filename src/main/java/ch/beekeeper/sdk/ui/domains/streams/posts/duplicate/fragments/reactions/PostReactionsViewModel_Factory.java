/*
 * Builds PostReactionsViewModel through Dagger's Factory contract from two providers: the
 * reactions use case and a main-thread coroutine dispatcher. get() resolves both providers and
 * passes them to newInstance, which calls the view model constructor. Each get() call therefore
 * creates a new view model.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions;

import ch.beekeeper.clients.shared.sdk.components.streams.reactions.usecases.GetPostReactionsUseCaseType;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostReactionsViewModel_Factory implements Factory<PostReactionsViewModel> {
  private final Provider<GetPostReactionsUseCaseType> getPostReactionsUseCaseProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PostReactionsViewModel_Factory(
      Provider<GetPostReactionsUseCaseType> getPostReactionsUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.getPostReactionsUseCaseProvider = getPostReactionsUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PostReactionsViewModel get() {
    // Provider values are resolved at call time, in constructor-parameter order, so a change to
    // PostReactionsViewModel's constructor must be mirrored here and in newInstance.
    return newInstance(getPostReactionsUseCaseProvider.get(), mainDispatcherProvider.get());
  }

  public static PostReactionsViewModel_Factory create(
      Provider<GetPostReactionsUseCaseType> getPostReactionsUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PostReactionsViewModel_Factory(getPostReactionsUseCaseProvider, mainDispatcherProvider);
  }

  /**
   * Lets callers build the view model from ready values without going through providers, for
   * example a test passing a fake use case and a test dispatcher.
   */
  public static PostReactionsViewModel newInstance(
      GetPostReactionsUseCaseType getPostReactionsUseCase, CoroutineDispatcher mainDispatcher) {
    return new PostReactionsViewModel(getPostReactionsUseCase, mainDispatcher);
  }
}

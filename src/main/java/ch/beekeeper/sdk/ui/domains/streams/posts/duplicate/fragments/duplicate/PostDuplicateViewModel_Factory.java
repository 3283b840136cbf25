/*
 * Supplies PostDuplicateViewModel instances for Dagger from three providers: a use case that lists
 * streams for duplication, a use case that duplicates a post, and a CoroutineDispatcher. Providers
 * are stored at construction, and get() resolves them in order and passes them to newInstance. The
 * order in newInstance must match the PostDuplicateViewModel constructor.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate;

import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.DuplicatePostUseCaseType;
import ch.beekeeper.clients.shared.sdk.components.posts.duplicate.usecase.GetStreamsForPostDuplicationUseCaseType;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostDuplicateViewModel_Factory implements Factory<PostDuplicateViewModel> {
  private final Provider<GetStreamsForPostDuplicationUseCaseType> getStreamsUseCaseProvider;

  private final Provider<DuplicatePostUseCaseType> duplicatePostUseCaseProvider;

  /**
   * Yields the CoroutineDispatcher that reaches the ViewModel as its mainDispatcher argument.
   * Which dispatcher that is depends on the binding in the graph.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PostDuplicateViewModel_Factory(
      Provider<GetStreamsForPostDuplicationUseCaseType> getStreamsUseCaseProvider,
      Provider<DuplicatePostUseCaseType> duplicatePostUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.getStreamsUseCaseProvider = getStreamsUseCaseProvider;
    this.duplicatePostUseCaseProvider = duplicatePostUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PostDuplicateViewModel get() {
    // Each call resolves the three providers and constructs a new PostDuplicateViewModel. Repeated
    // calls therefore give distinct ViewModel objects.
    return newInstance(getStreamsUseCaseProvider.get(), duplicatePostUseCaseProvider.get(), mainDispatcherProvider.get());
  }

  public static PostDuplicateViewModel_Factory create(
      Provider<GetStreamsForPostDuplicationUseCaseType> getStreamsUseCaseProvider,
      Provider<DuplicatePostUseCaseType> duplicatePostUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new PostDuplicateViewModel_Factory(getStreamsUseCaseProvider, duplicatePostUseCaseProvider, mainDispatcherProvider);
  }

  public static PostDuplicateViewModel newInstance(
      GetStreamsForPostDuplicationUseCaseType getStreamsUseCase,
      DuplicatePostUseCaseType duplicatePostUseCase, CoroutineDispatcher mainDispatcher) {
    return new PostDuplicateViewModel(getStreamsUseCase, duplicatePostUseCase, mainDispatcher);
  }
}

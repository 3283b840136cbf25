/*
 * Builds the FetchAndStoreCommentsForPostUseCase from
 * CoreModule.provideFetchAndStoreCommentsForPostUseCase by combining a CommentRepository with a
 * CoroutineDispatcher. get() resolves the repository first and the dispatcher second, and the
 * static method forwards both and rejects a null result.
 */
package ch.beekeeper.sdk.core.dagger.modules;

import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;
import ch.beekeeper.sdk.core.domains.streams.sync.FetchAndStoreCommentsForPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoreModule_ProvideFetchAndStoreCommentsForPostUseCaseFactory implements Factory<FetchAndStoreCommentsForPostUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  /**
   * The dispatcher is identified only by its type, so which one is injected depends on how this
   * provider is wired.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoreModule_ProvideFetchAndStoreCommentsForPostUseCaseFactory(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchAndStoreCommentsForPostUseCase get() {
    // Every call requests a fresh use case from the module and consults both the repository and
    // dispatcher providers again.
    return provideFetchAndStoreCommentsForPostUseCase(commentRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CoreModule_ProvideFetchAndStoreCommentsForPostUseCaseFactory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoreModule_ProvideFetchAndStoreCommentsForPostUseCaseFactory(commentRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchAndStoreCommentsForPostUseCase provideFetchAndStoreCommentsForPostUseCase(
      CommentRepository commentRepository, CoroutineDispatcher ioDispatcher) {
    // Throws a NullPointerException if the module method yields null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(CoreModule.provideFetchAndStoreCommentsForPostUseCase(commentRepository, ioDispatcher));
  }
}

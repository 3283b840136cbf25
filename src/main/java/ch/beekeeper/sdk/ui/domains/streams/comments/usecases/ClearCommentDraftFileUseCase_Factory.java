/*
 * Builds ClearCommentDraftFileUseCase objects for Dagger's Factory interface from three providers:
 * a comment repository, the freemium file-deletion marker and a coroutine dispatcher. Callers can
 * get a factory through create and call get, which pulls one value from each provider at that
 * moment. They can also skip the providers and pass ready values to newInstance.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.usecases;

import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClearCommentDraftFileUseCase_Factory implements Factory<ClearCommentDraftFileUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ClearCommentDraftFileUseCase_Factory(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The providers are stored without null checks, so a null provider fails with a
    // NullPointerException only once get is called, not here.
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.markFileForDeletionForFreemiumAccountProvider = markFileForDeletionForFreemiumAccountProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ClearCommentDraftFileUseCase get() {
    // Each call to get asks every provider again and constructs a new use case, so nothing is
    // cached in this factory; whether the dependencies themselves are shared depends on each
    // provider.
    return newInstance(commentRepositoryProvider.get(), markFileForDeletionForFreemiumAccountProvider.get(), dispatcherProvider.get());
  }

  public static ClearCommentDraftFileUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ClearCommentDraftFileUseCase_Factory(commentRepositoryProvider, markFileForDeletionForFreemiumAccountProvider, dispatcherProvider);
  }

  public static ClearCommentDraftFileUseCase newInstance(CommentRepository commentRepository,
      MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount,
      CoroutineDispatcher dispatcher) {
    return new ClearCommentDraftFileUseCase(commentRepository, markFileForDeletionForFreemiumAccount, dispatcher);
  }
}

/*
 * Supplies RemoveMediumFromPostDraftUseCase instances to Dagger, wiring a PostDraftRepository, a
 * MarkFileForDeletionForFreemiumAccount and a CoroutineDispatcher into each one. The constructor
 * or create keeps the providers as fields, and they are read only in get(). get() resolves the
 * three in field order and hands them to newInstance, which can also be called directly with
 * values that are already built.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases;

import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount;
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoveMediumFromPostDraftUseCase_Factory implements Factory<RemoveMediumFromPostDraftUseCase> {
  private final Provider<PostDraftRepository> postDraftRepositoryProvider;

  private final Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider;

  /**
   * Holds the dispatcher under the name ioDispatcher; which dispatcher arrives is decided by
   * whoever binds this provider, not here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RemoveMediumFromPostDraftUseCase_Factory(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.postDraftRepositoryProvider = postDraftRepositoryProvider;
    this.markFileForDeletionForFreemiumAccountProvider = markFileForDeletionForFreemiumAccountProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveMediumFromPostDraftUseCase get() {
    // Resolves all three providers on every call, so two calls give two separate use case objects
    // even when the providers return shared dependencies.
    return newInstance(postDraftRepositoryProvider.get(), markFileForDeletionForFreemiumAccountProvider.get(), ioDispatcherProvider.get());
  }

  public static RemoveMediumFromPostDraftUseCase_Factory create(
      Provider<PostDraftRepository> postDraftRepositoryProvider,
      Provider<MarkFileForDeletionForFreemiumAccount> markFileForDeletionForFreemiumAccountProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoveMediumFromPostDraftUseCase_Factory(postDraftRepositoryProvider, markFileForDeletionForFreemiumAccountProvider, ioDispatcherProvider);
  }

  public static RemoveMediumFromPostDraftUseCase newInstance(
      PostDraftRepository postDraftRepository,
      MarkFileForDeletionForFreemiumAccount markFileForDeletionForFreemiumAccount,
      CoroutineDispatcher ioDispatcher) {
    // Argument order here follows the use case constructor: repository, deletion marker,
    // dispatcher.
    return new RemoveMediumFromPostDraftUseCase(postDraftRepository, markFileForDeletionForFreemiumAccount, ioDispatcher);
  }
}
